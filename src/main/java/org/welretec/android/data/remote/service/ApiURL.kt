/*
 * Relative endpoint paths passed as the @Url argument of the service calls. Each resolves against
 * the base URL, and calls sharing the playlist path differ only by HTTP method.
 */
package org.welretec.android.data.remote.service

const val LOGIN = "auth/login"
const val LOGIN_SOCMED = "auth/login/socmed"
const val REGISTER = "auth/register"
const val RESET_PASSWORD = "auth/reset-password"
const val EDIT_PROFILE = "user/"
const val CHANGE_PASSWORD = "user/change-password/"
const val FREE_SUBS = "user/freesub/"
const val VOUCHER_REDEEM = "voucher/redeem"
const val SAVE_PLAYLIST = "playlist"
const val GET_PLAYLIST = "playlist"
const val DELETE_PLAYLIST = "playlist"
const val DELETE_PLAYLIST_ALL = "playlist/all"
const val EDIT_PLAYLIST = "playlist"
const val GET_AUDIO_ZIP = "audio/zip"
const val MUSHAF_QURAN = "quran.zip"
