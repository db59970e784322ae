/*
 * Holds one delivery address, with a default for every field so it can be built empty. name, tel,
 * address and postCode read and write personName, personTel, detailedAddress and postcode, so
 * either name of a field changes the same stored value.
 */
package com.lorveno.zhongjiulian.dataclass

import java.io.Serializable

// 收货地址. The constructor takes the server's key names; the screens read name/tel/address/postCode.
data class ReceivingGoodsAddressData(
    var id: Int = 0,
    var userId: Int = 0,
    var personName: String = "",
    var personTel: String = "",
    var province: String = "",
    var city: String = "",
    var area: String = "",
    var detailedAddress: String = "",
    var postcode: String = "",
    var isDefault: Int = 0,
    var tag: String = ""
) : Serializable {
    /**
     * These four have no backing field. copy(), equals() and toString() therefore see only the
     * constructor properties.
     */
    var name: String
        get() = personName
        set(value) { personName = value }
    var tel: String
        get() = personTel
        set(value) { personTel = value }
    var address: String
        get() = detailedAddress
        set(value) { detailedAddress = value }
    var postCode: String
        get() = postcode
        set(value) { postcode = value }
}
