/*
 * Value holder for one review record, with public mutable fields. Its constructor rejects null
 * strings, and equals, hashCode and toString all work over the same eleven fields. Because equals
 * and hashCode use the same fields, equal objects always hash alike. A field changed after the
 * object is stored in a hash-based collection changes its hash code, and the collection can then
 * no longer find it.
 */
package app.net.callbacks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewData {
    public int auditStatus;
    public int id;
    public String logo;
    public String name;
    public String phone;
    public String title;
    public String createDate;
    public String updateDate;
    public int status;
    public int userId;
    public String address;

    /**
     * The parameter order (id, userId, logo, title, name, phone, createDate, updateDate, address,
     * status, auditStatus) differs from the field declaration order. Call sites must follow the
     * parameters, not the fields.
     */
    public ReviewData(int id, int userId, @NotNull String logo, @NotNull String title, @NotNull String name, @NotNull String phone, @NotNull String createDate, @NotNull String updateDate, @NotNull String address, int status, int auditStatus) {
        // The string fields can become null only through a later direct assignment, since every
        // string argument is checked here. equals and hashCode still handle null.
        Intrinsics.checkNotNullParameter(logo, "logo");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(createDate, "createDate");
        Intrinsics.checkNotNullParameter(updateDate, "updateDate");
        Intrinsics.checkNotNullParameter(address, "address");
        this.id = id;
        this.userId = userId;
        this.logo = logo;
        this.title = title;
        this.name = name;
        this.phone = phone;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.address = address;
        this.status = status;
        this.auditStatus = auditStatus;
    }

    public boolean equals(@Nullable Object obj) {
        // The same instance returns true at once. Null or any object that is not a ReviewData
        // returns false.
        if (this != obj) {
            if (obj instanceof ReviewData) {
                ReviewData reviewData = (ReviewData) obj;
                // Ints are compared by value and strings by Intrinsics.areEqual, which treats two
                // nulls as equal. The first difference returns false.
                if (this.id != reviewData.id || this.userId != reviewData.userId || !Intrinsics.areEqual(this.logo, reviewData.logo) || !Intrinsics.areEqual(this.title, reviewData.title) || !Intrinsics.areEqual(this.name, reviewData.name) || !Intrinsics.areEqual(this.phone, reviewData.phone) || !Intrinsics.areEqual(this.createDate, reviewData.createDate) || !Intrinsics.areEqual(this.updateDate, reviewData.updateDate) || !Intrinsics.areEqual(this.address, reviewData.address) || this.status != reviewData.status || this.auditStatus != reviewData.auditStatus) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // This is the standard 31-multiplier fold. With id=1 and userId=2 it starts at (1*31+2)*31
        // = 1023. Each string's hash, or 0 for null, is then added and the sum multiplied by 31.
        // Integer overflow simply wraps.
        int i = ((this.id * 31) + this.userId) * 31;
        String str = this.logo;
        int i2 = 0;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.title;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.name;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.phone;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.createDate;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.updateDate;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.address;
        if (str7 != null) {
            i2 = str7.hashCode();
        }
        // The two trailing ints are folded in last, and auditStatus is added without a final
        // multiply.
        return ((((hashCode6 + i2) * 31) + this.status) * 31) + this.auditStatus;
    }

    @NotNull
    public String toString() {
        // Output reads "ReviewData(id=1, userId=2, logo=…, …, auditStatus=0)", and null strings
        // print as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("ReviewData(id=");
        sb.append(this.id);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", logo=");
        sb.append(this.logo);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", createDate=");
        sb.append(this.createDate);
        sb.append(", updateDate=");
        sb.append(this.updateDate);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", auditStatus=");
        sb.append(this.auditStatus);
        sb.append(")");
        return sb.toString();
    }
}
