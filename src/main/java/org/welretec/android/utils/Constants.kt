/*
 * Shared constants: the root folder name, language codes, request codes, string keys, gender
 * values, a password rule and date patterns.
 */
package org.welretec.android.utils

const val ROOT_DIR_NAME = "Welretec"

const val LANG_EN = "en"
const val LANG_ID = "id"

const val BILLING = "YOUR_BILLING_PUBLIC_KEY"

/**
 * Each request code has its own value, so a result can be matched to the request that made it.
 */
const val REQUEST_LOCATION = 100
const val REQUEST_STORAGE = 101
const val REQUEST_CAMERA = 102
const val REQUEST_CONTACT = 103
const val REQUEST_CALL = 104
const val REQUEST_GALLERY = 105
const val REQUEST_CODE_MENU = 112
const val REQUEST_CODE_PIN = 113
const val REQUEST_PURCHASE = 114

class Constants {
    companion object {

        const val PAGE = "page"
        const val SURAH = "surah"
        const val JUZ = "juz"

        const val DATA = "data"

        const val IMAGE = "image"

        const val MALE = "pria"
        const val FEMALE = "wanita"

        /**
         * Needs at least one digit and one ASCII letter, with only letters and digits: "abc1"
         * matches, but "abc" and "ab_1" do not.
         */
        const val PATTERN_LETTERS_NUMBERS = "^(?=.*[0-9])(?=.*[a-zA-Z])([a-zA-Z0-9]+)\$"

        const val PATTERN_FORMAT_DAY_1 = "d MMM yyyy"
        const val PATTERN_FORMAT_DAY_2 = "yyyy-MM-dd"
        const val PATTERN_FORMAT_DAY_3 = "dd-MM-yyyy"
        /**
         * Gives a 14-digit timestamp with no separators.
         */
        const val PATTERN_FORMAT_DAY_4 = "yyyyMMddHHmmss"
    }
}
