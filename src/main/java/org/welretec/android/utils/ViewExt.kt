package org.welretec.android.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide

import org.welretec.android.ui.widget.dialogInfo

fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Same as Context.toast, for callers that pass the context first.
 */
@JvmName("toastWithContext")
fun toast(context: Context, msg: String) = context.toast(msg)

/**
 * Shows the message in the message dialog; a null message shows an empty text.
 */
fun Context.showError(msg: String?): Dialog = dialogInfo(this, msg.notNull())

@JvmName("showErrorWithContext")
fun showError(context: Context, msg: String?): Dialog = context.showError(msg)

fun View.toGone() {
    visibility = View.GONE
}

fun View.toVisible() {
    visibility = View.VISIBLE
}

fun View.toInvisible() {
    visibility = View.INVISIBLE
}

fun View.isGone(): Boolean = visibility == View.GONE

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

/**
 * Shows the view, sliding it up from its own height.
 */
fun View.slideUp() {
    toVisible()
    startAnimation(TranslateAnimation(0f, 0f, height.toFloat(), 0f).apply { duration = 300 })
}

/**
 * Hides the view. The slide keeps drawing while it runs, although the view is already gone.
 */
fun View.slideDown() {
    startAnimation(TranslateAnimation(0f, 0f, 0f, height.toFloat()).apply { duration = 300 })
    toGone()
}

/**
 * Turns the view around its centre until clearAnimation is called.
 */
fun View.animationRotation() {
    startAnimation(
        RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 3000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
    )
}

/**
 * Shows a hint with a title, a description and an OK button next to this view. The hint sits
 * below the view when the view is in the upper half of the screen, otherwise above it.
 * onDone runs once the hint is dismissed, by the button or by cancelling.
 */
fun View.showCase(title: String, desc: String, onDone: () -> Unit) {
    val dialog = Dialog(context)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

    val padding = (16 * resources.displayMetrics.density).toInt()
    val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(padding, padding, padding, padding)
        addView(TextView(context).apply {
            text = title
            textSize = 18f
            setTypeface(typeface, Typeface.BOLD)
        })
        addView(TextView(context).apply {
            text = desc
            textSize = 14f
            setPadding(0, padding / 2, 0, padding / 2)
        })
        addView(Button(context).apply {
            text = context.getString(android.R.string.ok)
            setOnClickListener { dialog.dismiss() }
        }, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.END })
    }
    dialog.setContentView(content)
    dialog.setOnDismissListener { onDone() }
    dialog.show()

    // The view has its place on screen only after layout, so the hint is moved next to it then.
    post {
        val window = dialog.window ?: return@post
        val location = IntArray(2)
        getLocationOnScreen(location)
        val screenHeight = resources.displayMetrics.heightPixels
        val below = location[1] + height / 2 < screenHeight / 2
        val offset = if (below) location[1] + height else screenHeight - location[1]
        window.attributes = window.attributes.apply {
            gravity = (if (below) Gravity.TOP else Gravity.BOTTOM) or Gravity.CENTER_HORIZONTAL
            y = offset
        }
    }
}

/**
 * Loads the image at url into this view, keeping its rectangular shape.
 */
fun ImageView.loadImageRectangle(url: String) {
    Glide.with(this).load(url).into(this)
}
