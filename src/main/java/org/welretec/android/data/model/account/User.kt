/*
 * Maps the server's snake_case user fields, such as id_user and auth_key, onto Kotlin properties.
 */
package org.welretec.android.data.model.account

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin emits a no-argument constructor and Gson leaves absent
 * keys at 0 or empty text. Dates and flags such as born_date and is_free_subscription stay as
 * strings that nothing here parses.
 */
data class User(
    @SerializedName(value = "id_user")
    var idUser: Int = 0,

    @SerializedName(value = "first_name")
    var firstName: String = "",

    @SerializedName(value = "last_name")
    var lastName: String = "",

    @SerializedName(value = "email")
    var email: String = "",

    @SerializedName(value = "gender")
    var gender: String = "",

    @SerializedName(value = "born_date")
    var bornDate: String = "",

    @SerializedName(value = "link_reset")
    var linkReset: String = "",

    @SerializedName(value = "no_telp")
    var noTelp: String = "",

    @SerializedName(value = "auth_key")
    var authKey: String = "",

    @SerializedName(value = "register_dt")
    var registerDt: String = "",

    @SerializedName(value = "photo")
    var photo: String = "",

    @SerializedName(value = "is_free_subscription")
    var isFreeSubscription: String = "",

    @SerializedName(value = "login_with")
    var loginWith: String = ""
)
