/*
 * An ApiRequest subclass that carries a text and a status code. It also supplies the ten-character
 * truncation used by DateFormatCallback, and CountStatus, a value type that pairs a count with a
 * status.
 */
package app.net.callbacks;

import java.util.Objects;

import app.util.AppResources;

public final class StatusCounter extends ApiRequest {
    public String text = "";
    public int statusCode;

    // keeps the first ten characters; shorter or equal-length values stay as they are
    public static final String truncate(StatusCounter statusCounter, String value) {
        // The helper is only null-checked, never read. A null helper throws NullPointerException
        // before value is examined, and a null value throws at length().
        Objects.requireNonNull(statusCounter);
        if (value.length() <= 10) {
            return value;
        }
        // Example: a 19-character value returns indexes 0 through 9, so ten characters.
        String substring = value.substring(0, 10);
        return substring;
    }

    /**
     * Equality and the hash both use count and status, so two instances with the same pair are
     * equal and act as the same map key.
     */
    public static final class CountStatus {
        public final int count;
        public final int status;

        public CountStatus(int count, int status) {
            this.count = count;
            this.status = status;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof CountStatus) {
                    CountStatus countStatus = (CountStatus) obj;
                    if (this.count == countStatus.count && this.status == countStatus.status) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Example: count 2 and status 3 give 2 * 31 + 3 = 65. Large counts overflow and wrap,
            // which changes only the hash value.
            return (this.count * 31) + this.status;
        }

        public String toString() {
            return AppResources.finishWith(AppResources.newBuilder("CountStatus(count=").append(this.count).append(", status="), this.status, ")");
        }
    }
}
