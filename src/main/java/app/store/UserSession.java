/*
 * Holds the current user's identity: the Firebase Auth user, a device id and the backend user id.
 * The single instance is built at class load, so AppSettings must already exist. Construction
 * loads or generates and stores the device id. It then either signs in anonymously, which
 * registers with the backend on success, or registers directly when a Firebase user exists but no
 * user id is stored. The registration response saves the returned id both in memory and in
 * AppSettings.
 */
package app.store;

import android.annotation.SuppressLint;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.api.ApiClient;
import app.api.ApiErrorParser;
import app.log.Logger;
import app.util.ClientInfo;
import app.util.DeviceIdGenerator;

import kana.app.api.model.UserModel;
import kana.app.api.request.UserRequestModel;
import kana.app.api.response.UserResponseModel;

public final class UserSession {
    public static final Companion Companion = new Companion(null);
    private final FirebaseAuth auth;
    private String deviceId;
    private static final UserSession instance = new UserSession();
    private int userId;

    public UserSession() {
        this.auth = FirebaseAuth.getInstance();
        AppSettings.Companion companion = AppSettings.Companion;
        this.userId = companion.getInstance().getUserId();
        this.deviceId = companion.getInstance().getDeviceId();
        // The generated id is persisted, so later launches reuse it.
        if (this.deviceId == null) {
            this.deviceId = DeviceIdGenerator.Companion.generate();
            companion.getInstance().setDeviceId(this.deviceId);
        }
        // Sign-in completes asynchronously; requestUser then runs from the completion listener.
        if (this.auth.getCurrentUser() == null) {
            signInAnonymously();
        } else if (!hasUserId()) {
            StringBuilder stringBuilder = new StringBuilder().append("uid=");
            FirebaseUser firebaseUser = this.auth.getCurrentUser();
            Logger.log(stringBuilder.append(firebaseUser != null ? firebaseUser.getUid() : null).toString());
            requestUser();
        }
    }

    public static final UserSession getInstance() {
        return instance;
    }

    /**
     * The Disposable returned by subscribe is not kept; the annotation silences the lint check for
     * that.
     */
    @SuppressLint({"CheckResult"})
    private final void requestUser() {
        String uid = getUid();
        // Without a Firebase user nothing is sent, and no error is raised.
        if (uid != null) {
            // 12 and null are the default-argument mask and marker for the omitted fields.
            ApiClient.companion.getShared().createUser(new UserRequestModel(uid, this.deviceId, null, null, ClientInfo.Companion.get(), 12, null)).subscribe(response -> {
                UserSession.onUserResponse(UserSession.this, response);
            }, error -> {
                UserSession.onUserError(error);
            });
        }
    }

    /**
     * Logs the response, then stores the user id only when both the user and its id are present;
     * otherwise the stored id is left unchanged.
     */
    private static final void onUserResponse(UserSession userSession, UserResponseModel userResponseModel) {
        Intrinsics.checkNotNullParameter(userSession, "this$0");
        Logger.dump(userResponseModel);
        UserModel user = userResponseModel.getUser();
        if (user != null) {
            Number id = user.getId();
            if (id != null) {
                // intValue narrows whatever Number type the model holds, e.g. a Double 42.0 gives
                // 42.
                userSession.setUserId(id.intValue());
            }
        }
    }

    private static final void onUserError(Throwable error) throws java.io.IOException {
        ApiErrorParser.Companion companion = ApiErrorParser.companion;
        Intrinsics.checkNotNullExpressionValue(error, "it");
        // Failures are only logged; with no retry, the user id stays 0 until a later launch tries
        // again.
        Logger.log(companion.parse(error));
    }

    private final boolean hasUserId() {
        if (this.userId > 0) {
            return true;
        }
        return false;
    }

    private final void setUserId(int userId) {
        this.userId = userId;
        // Persisted, so the next construction reads it back and skips registration.
        AppSettings.Companion.getInstance().setUserId(this.userId);
    }

    private final void signInAnonymously() {
        this.auth.signInAnonymously().addOnCompleteListener(task -> {
            UserSession.onSignInComplete(UserSession.this, task);
        });
    }

    private static final void onSignInComplete(UserSession userSession, Task task) {
        Intrinsics.checkNotNullParameter(userSession, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            Logger.log("signInAnonymously:success");
            userSession.requestUser();
            return;
        }
        // After a failure nothing more happens in this session, and getUid keeps returning null.
        Logger.log("signInAnonymously:failure", task.getException());
    }

    /**
     * Returns null before sign-in finishes or after it fails.
     */
    public final String getUid() {
        FirebaseUser firebaseUser = this.auth.getCurrentUser();
        if (firebaseUser != null) {
            return firebaseUser.getUid();
        }
        return null;
    }

    public final int getUserId() {
        return this.userId;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final UserSession getInstance() {
            return UserSession.getInstance();
        }
    }
}
