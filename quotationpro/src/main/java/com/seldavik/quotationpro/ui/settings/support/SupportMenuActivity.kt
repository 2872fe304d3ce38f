/*
 * Shows the support menu screen. It sets a translated action-bar title with an up arrow and labels
 * the support pin with the current session's user id. It then wires three rows: one opens the
 * contact screen, one opens the store rating page and one shares the app's store link. The up
 * arrow simply finishes the activity.
 */
package com.seldavik.quotationpro.ui.settings.support

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivitySupportMenuBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.contact_us.ContactUsActivity
import com.seldavik.quotationpro.utils.IntentUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.startActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SupportMenuActivity : Hilt_SupportMenuActivity<ActivitySupportMenuBinding>() {

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setupActionBar()
      setupUI()
      bindClickEvents()
   }

   private fun setupActionBar() {
      supportActionBar?.title = LocaleUtil.translate(getString(R.string.support_menu_actionbar_title))
      supportActionBar?.setDisplayHomeAsUpEnabled(true)
   }

   private fun setupUI() {
      // The user id is read once from the session's current value when the screen is created, so
      // later session changes do not refresh this label.
      binding.labelSupportPin.text = getString(R.string.contact_us_support_pin) + " : " + sessionManager.sessionState.value?.data?.userId
   }

   private fun bindClickEvents() {
      binding.llContactUs.setOnClickListener {
         startActivity(ContactUsActivity::class.java)
      }

      binding.llRateUs.setOnClickListener {
         // Tries the market: scheme first, which opens only if an app handles it; if no activity
         // is found, it falls back to the store's web page.
         try{
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")))
         } catch (activityNotFound: ActivityNotFoundException){
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")))
         }
      }

      binding.llShareApp.setOnClickListener {
         IntentUtils.shareMyApp(this, "https://play.google.com/store/apps/details?id=com.example.app", "Quotation Maker", "")
      }

   }

   /**
    * Finishing returns to whatever screen launched this one rather than to a fixed parent.
    */
   override fun onSupportNavigateUp(): Boolean {
      finish()
      return true
   }

   /**
    * Supplies the inflated view binding that the base activity exposes as binding.
    */
   override fun createBinding(): ActivitySupportMenuBinding =
      ActivitySupportMenuBinding.inflate(layoutInflater)
}
