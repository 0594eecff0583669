/*
 * Immutable value holding three StartupTime readings in milliseconds: epoch time, elapsed realtime
 * and uptime. equals compares all three against any StartupTime, not only this class. hashCode
 * mixes the same three fields.
 */
package app.timing;

final class StartupTimeValue extends StartupTime {
    private final long elapsedRealtime;
    private final long epochMillis;
    private final long uptimeMillis;

    /**
     * Arguments are taken in the order epoch, elapsed, uptime, the same order toString prints
     * them.
     */
    StartupTimeValue(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override // app.timing.StartupTime
    public long getElapsedRealtime() {
        return this.elapsedRealtime;
    }

    @Override // app.timing.StartupTime
    public long getEpochMillis() {
        return this.epochMillis;
    }

    @Override // app.timing.StartupTime
    public long getUptimeMillis() {
        return this.uptimeMillis;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any StartupTime with equal readings compares equal, even one of a different subclass.
        if (obj instanceof StartupTime) {
            StartupTime other = (StartupTime) obj;
            if (this.epochMillis != other.getEpochMillis() || this.elapsedRealtime != other.getElapsedRealtime() || this.uptimeMillis != other.getUptimeMillis()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        long epoch = this.epochMillis;
        long elapsed = this.elapsedRealtime;
        long uptime = this.uptimeMillis;
        // Each long is folded to an int by XORing its high and low 32 bits, and the parts are
        // combined with the multiplier 1000003. The uptime halves are XORed in after the final
        // multiply, with no further multiply.
        return (((((((int) (epoch ^ (epoch >>> 32))) ^ 1000003) * 1000003) ^ ((int) ((elapsed >>> 32) ^ elapsed))) * 1000003) ^ ((int) (uptime >>> 32))) ^ ((int) uptime);
    }

    public String toString() {
        long epoch = this.epochMillis;
        long elapsed = this.elapsedRealtime;
        long uptime = this.uptimeMillis;
        // 263 is only an initial capacity; the builder grows if the text is longer.
        StringBuilder sb = new StringBuilder(263);
        sb.append("StartupTime{epochMillis=");
        sb.append(epoch);
        sb.append(", elapsedRealtime=");
        sb.append(elapsed);
        sb.append(", uptimeMillis=");
        sb.append(uptime);
        sb.append("}");
        return sb.toString();
    }
}
