package resources;

import kana.app.animejp.R;

/** The ids of the views that the screens and rows look up, by the names they use. */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final int adView = R.id.adView;
    public static final int ad_view = R.id.ad_view;
    public static final int animeList = R.id.animeList;
    public static final int backButton = R.id.backButton;
    public static final int bottomNavigation = R.id.bottomNavigation;
    public static final int btn_menu = R.id.btn_menu;
    public static final int btn_search = R.id.btn_search;
    public static final int cardLayout = R.id.cardLayout;
    public static final int contentLayout = R.id.contentLayout;
    public static final int dateText = R.id.dateText;
    public static final int drawerLayout = R.id.drawerLayout;
    public static final int img_logo = R.id.img_logo;
    public static final int layout_list = R.id.layout_list;
    public static final int layout_loading = R.id.layout_loading;
    public static final int listContainer = R.id.listContainer;
    public static final int loadingLayout = R.id.loadingLayout;
    public static final int moreText = R.id.moreText;
    public static final int nameText = R.id.nameText;
    public static final int navigationView = R.id.navigationView;
    public static final int progressBar = R.id.progressBar;
    public static final int recyclerView = R.id.recyclerView;
    public static final int rootLayout = R.id.rootLayout;
    public static final int rv_seasons = R.id.rv_seasons;
    public static final int seasonTitleText = R.id.seasonTitleText;
    public static final int startDateText = R.id.startDateText;
    public static final int statusText = R.id.statusText;
    public static final int subNameText = R.id.subNameText;
    public static final int swipeRefresh = R.id.swipeRefresh;
    public static final int swipeRefreshLayout = R.id.swipeRefreshLayout;
    public static final int swipe_refresh = R.id.swipe_refresh;
    public static final int thumbnailImage = R.id.thumbnailImage;
    public static final int titleText = R.id.titleText;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarIcon = R.id.toolbarIcon;
    public static final int videoThumbnailImage = R.id.videoThumbnailImage;
    public static final int btn_bookmark = R.id.btn_bookmark;
    public static final int fl_tags = R.id.fl_tags;
    public static final int ib_dislike = R.id.ib_dislike;
    public static final int ib_like = R.id.ib_like;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_cover = R.id.iv_cover;
    public static final int ll_content = R.id.ll_content;
    public static final int pb_loading = R.id.pb_loading;
    public static final int tv_description = R.id.tv_description;
    public static final int tv_official_website = R.id.tv_official_website;
    public static final int tv_start_date = R.id.tv_start_date;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_title_jp = R.id.tv_title_jp;
    public static final int tv_title_tc = R.id.tv_title_tc;
    public static final int tv_video = R.id.tv_video;
}
