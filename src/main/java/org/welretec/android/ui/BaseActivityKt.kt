package org.welretec.android.ui
