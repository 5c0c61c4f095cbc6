/*
 * Builds the app's dialogs on one shared factory, dialogSelection, which hides the title bar,
 * clears the window background, inflates the given layout and stretches it to full screen width.
 * Each other builder calls it, finds views by id in that layout and wires its buttons, usually
 * dismissing the dialog before running a callback or starting an activity. The info, subscription
 * and promo builders show the dialog themselves. The progress, surah, edit-profile, voucher and
 * update builders return it unshown, so the caller must call show().
 */
package org.welretec.android.ui.widget

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.welretec.android.R
import org.welretec.android.data.model.quran.Surah
import org.welretec.android.ui.dashboard.account.profile.ProfileActivity
import org.welretec.android.ui.dashboard.account.subcription.SubcriptionActivity
import org.welretec.android.ui.dashboard.account.subcription.SubcriptionBenefitItem
import org.welretec.android.ui.dashboard.surah.SurahItem
import org.welretec.android.utils.getString
import org.welretec.android.utils.loadImageRectangle
import org.welretec.android.utils.toast

fun dialogSelection(context: Context, @LayoutRes layoutId: Int): Dialog {
    val dialog = Dialog(context)
    // Must come before setContentView, since Android rejects window feature requests once content
    // has been added.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // A transparent window background lets only the inflated layout's own background be drawn.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setContentView(layoutId)
    val displayMetrics = context.resources.displayMetrics
    val width = displayMetrics.widthPixels
    // Called after setContentView so the size applies to the final window; on a 1080-pixel-wide
    // screen the dialog is 1080 pixels wide and as tall as its content.
    dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    return dialog
}

fun progressDialog(context: Context): Dialog {
    return dialogSelection(context, R.layout.dialog_progress)
}

fun dialogInfo(context: Context, msg: String): Dialog {
    val dialog = dialogSelection(context, R.layout.dialog_message)
    // The button only closes the dialog; use the overload below to react to it.
    dialog.findViewById<Button>(R.id.btnAction).setOnClickListener { dialog.dismiss() }
    dialog.findViewById<TextView>(R.id.tvDesc).text = msg
    dialog.show()
    return dialog
}

fun dialogInfo(context: Context, msg: String, callback: () -> Unit): Dialog {
    val dialog = dialogSelection(context, R.layout.dialog_message)
    // The callback runs before dismiss, so it still sees the dialog open.
    dialog.findViewById<Button>(R.id.btnAction).setOnClickListener {
        callback.invoke()
        dialog.dismiss()
    }
    dialog.findViewById<TextView>(R.id.tvDesc).text = msg
    dialog.show()
    return dialog
}

fun dialogSurah(context: Context, title: String, list: List<Surah>, callback: (type:String, surah: Surah) -> Unit): Dialog {
    val dialog = dialogSelection(context, R.layout.dialog_selection)
    dialog.findViewById<TextView>(R.id.tvTitle).text = title
    dialog.findViewById<ImageButton>(R.id.btnClose).setOnClickListener { dialog.dismiss() }

    val adapter = GroupAdapter<GroupieViewHolder>()
    val items = ArrayList<SurahItem>()
    // Each surah becomes one row; a row's click closes the dialog first and then hands its type
    // string and surah to the caller's callback.
    list.forEach { surah ->
        items.add(SurahItem(surah, true) { type, selected ->
            dialog.dismiss()
            callback.invoke(type, selected)
        })
    }
    // An empty list yields an empty list view, but the dialog still opens once shown.
    adapter.addAll(items)
    dialog.findViewById<RecyclerView>(R.id.rvItem).apply {
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
    }

    // Returned unshown; the caller decides when to display it.
    return dialog
}

fun dialogEditProfile(context: Context): Dialog {
    val dialog = dialogSelection(context, R.layout.dialog_edit_profile)
    dialog.findViewById<ImageButton>(R.id.btnClose).setOnClickListener { dialog.dismiss() }
    // Dismissed before navigating so the dialog does not stay over the new screen.
    dialog.findViewById<Button>(R.id.btnAction).setOnClickListener {
        dialog.dismiss()
        context.startActivity(Intent(context, ProfileActivity::class.java))
    }
    return dialog
}

fun dialogVoucher(context: Context, callback: (voucher_code: String) -> Unit): Dialog {
    val dialog = dialogSelection(context, R.layout.dialog_voucher)
    dialog.findViewById<ImageButton>(R.id.btnClose).setOnClickListener { dialog.dismiss() }
    dialog.findViewById<Button>(R.id.btnSubmit).setOnClickListener {
        val voucherCode = dialog.findViewById<EditText>(R.id.etVoucherCode).getString()
        // An empty code shows a toast and returns early, so the dialog stays open for another try.
        if (voucherCode.isEmpty()) {
            context.toast(context.getString(R.string.msg_complete_data))
            return@setOnClickListener
        }

        // Only a non-empty code reaches here, and the dialog closes before the callback receives
        // it.
        dialog.dismiss()
        callback.invoke(voucherCode)
    }
    return dialog
}

fun dialogSubcription(context: Context): Dialog {
    val dialog = dialogSelection(context, R.layout.dialog_subcription)
    dialog.findViewById<ImageButton>(R.id.btnClose).setOnClickListener { dialog.dismiss() }
    dialog.findViewById<Button>(R.id.btnSubmit).setOnClickListener {
        dialog.dismiss()
        context.startActivity(Intent(context, SubcriptionActivity::class.java))
    }

    val rvBenefit = dialog.findViewById<RecyclerView>(R.id.rvBenefit)
    rvBenefit.layoutManager = LinearLayoutManager(context)
    // Six fixed benefit strings, shown in this order as list rows.
    val list = ArrayList<String>()
    list.add(context.getString(R.string.benefit_subcription_1))
    list.add(context.getString(R.string.benefit_subcription_2))
    list.add(context.getString(R.string.benefit_subcription_3))
    list.add(context.getString(R.string.benefit_subcription_4))
    list.add(context.getString(R.string.benefit_subcription_5))
    list.add(context.getString(R.string.benefit_subcription_6))

    val adapter = GroupAdapter<GroupieViewHolder>()
    val items = ArrayList<SubcriptionBenefitItem>()
    // Each string becomes one SubcriptionBenefitItem row.
    list.forEach { benefit -> items.add(SubcriptionBenefitItem(benefit)) }
    adapter.addAll(items)
    rvBenefit.adapter = adapter

    dialog.show()
    return dialog
}

fun dialogPromo(context: Context, image: String, link: String): Dialog {
    val dialog = dialogSelection(context, R.layout.dialog_promo)
    dialog.findViewById<ImageButton>(R.id.btnClose).setOnClickListener { dialog.dismiss() }
    dialog.findViewById<RoundedImageView>(R.id.ivPromo).apply {
        // Loads the promo picture from the given image value through the utils extension.
        loadImageRectangle(image)
        setOnClickListener {
            dialog.dismiss()
            // The link is opened with ACTION_VIEW, so whichever app handles that URI takes over.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }
    dialog.show()
    return dialog
}

fun dialogUpdate(context: Context): Dialog {
    val dialog = dialogSelection(context, R.layout.dialog_update)
    // Back and outside taps cannot close it; only the OK button does.
    dialog.setCancelable(false)
    dialog.findViewById<Button>(R.id.btnOK).setOnClickListener {
        dialog.dismiss()
        val appPackageName = context.packageName
        // Tries the store app's market scheme first for this app's package name.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            // With no app for the market scheme, ActivityNotFoundException sends the user to the
            // web store page for the same package id instead.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }
    return dialog
}
