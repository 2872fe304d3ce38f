/*
 * Shows the support contact details and opens chat, email, web and social channels from one
 * screen. onCreate reads the launch Type from the intent, sets up the action bar and the support
 * pin, wires the click listeners and starts observing ContactUsViewModel. It then either fills the
 * labels from the shared CommonUtils values and the AppSettingsMemoryCache website, or, when any
 * of the three is missing, asks the view model to fetch app settings and fills the labels once a
 * result with data arrives. The chosen Type only changes the subject text sent with WhatsApp and
 * email.
 */
package com.seldavik.quotationpro.ui.contact_us

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityContactUsBinding
import com.seldavik.quotationpro.utils.AppSettingsMemoryCache
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.IntentUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactUsActivity : Hilt_ContactUsActivity<ActivityContactUsBinding>() {

    companion object {
        private const val EXTRA_TYPE = "com.seldavik.quotationpro.EXTRA_TYPE"
        /**
         * Callers pass FREE_APP_MIGRATION to get the migration subject on chat and email; the enum
         * is put in as a Serializable extra and read back in getIntentData.
         */
        fun getStartIntent(context: Context?, type: Type = Type.DEFAULT): Intent {
            val intent = Intent(context, ContactUsActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            return intent
        }
    }

    enum class Type {
        DEFAULT,
        FREE_APP_MIGRATION
    }

    private val contactUsViewModel: ContactUsViewModel by viewModels()

    // support number passed on when opening a WhatsApp chat
    private var supportContactNumber: String? = null

    /**
     * Set in getIntentData at the start of onCreate; the click listeners read it, so it must be
     * assigned before any click can happen.
     */
    private lateinit var type: Type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        setupUI()
        bindClickEvents()
        subscribeObserver()
        // Any single missing value triggers a fetch: for example, a cached website and number with
        // a null email still fetches rather than showing a blank email.
        if (CommonUtils.seldaVikContactNumber == null || CommonUtils.seldaVikContactEmail == null || getSeldaVikWebsite() == null) {
            contactUsViewModel.fetchAppSettings()
        } else {
            updateUI()
        }
    }

    private fun getIntentData() {
        // From API 33 the typed overload is used; older versions cast instead, and a missing or
        // foreign extra falls back to DEFAULT.
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_TYPE, Type::class.java) ?: Type.DEFAULT
        } else {
            intent.getSerializableExtra(EXTRA_TYPE) as? Type ?: Type.DEFAULT
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.contact_us_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupUI() {
        // The pin button shows only when the current session has a userId, with text in the form
        // "label : id"; otherwise it is hidden.
        sessionManager.sessionState.value?.data?.userId?.let {
            binding.btnSupportPin.visible()
            binding.btnSupportPin.text =
                getString(R.string.contact_us_support_pin) + " : " + sessionManager.sessionState.value?.data?.userId
        } ?: run {
            binding.btnSupportPin.gone()
        }
    }

    private fun bindClickEvents() {
        binding.btnLetsChat.setOnClickListener {
            if (type == Type.FREE_APP_MIGRATION) {
                CommonUtils.openWhatsApp(
                    this@ContactUsActivity,
                    sessionManager,
                    supportContactNumber,
                    CommonUtils.seldaVikContactEmail,
                    "Quotation Maker - Migration query"
                )
            } else {
                CommonUtils.openWhatsApp(
                    this@ContactUsActivity,
                    sessionManager,
                    supportContactNumber, CommonUtils.seldaVikContactEmail
                )
            }
        }
        binding.labelEmail.setOnClickListener {
            if (type == Type.FREE_APP_MIGRATION) {
                CommonUtils.openEmail(
                    this@ContactUsActivity,
                    sessionManager,
                    CommonUtils.seldaVikContactEmail,
                    "Quotation Maker\nMigration Query\n\n"
                )
            } else {
                CommonUtils.openEmail(
                    this@ContactUsActivity,
                    sessionManager,
                    CommonUtils.seldaVikContactEmail
                )
            }
        }
        binding.labelWebsite.setOnClickListener {
            // Opens whatever the website label currently shows, which is empty until updateUI has
            // run.
            IntentUtils.openUrlInBrowser(
                this,
                binding.labelWebsite.text.toString()
            )
        }
        binding.rlSkype.setOnClickListener {
            IntentUtils.openSkype(this)
        }
        binding.rlFacebook.setOnClickListener {
            openFacebook()
        }
        binding.rlLinkedIn.setOnClickListener {
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.linkedin.com/company/examplecorp/")
                )
                // Restricting the intent to the LinkedIn app makes startActivity throw when that
                // app is not installed; the catch then starts the same URL without a package so
                // another handler opens it.
                intent.setPackage("com.linkedin.android")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.linkedin.com/company/examplecorp/")
                    )
                )
            }
        }
        binding.rlTwitter.setOnClickListener {
            val intent: Intent = try {
                // getPackageInfo throws when the Twitter app is absent, which selects the web
                // profile URL instead of the app scheme.
                packageManager.getPackageInfo("com.twitter.android", 0)
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("twitter://user?user_id=USERID")
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            } catch (e: Exception) {
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://twitter.com/examplecorp")
                )
            }
            startActivity(intent)
        }
    }

    private fun openFacebook() {
        // If no app handles the fb scheme, startActivity throws and the catch opens the web page
        // instead.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("fb://profile/examplecorp")
                )
            )
            Handler().postDelayed({
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("fb://profile/examplecorp")
                    )
                )
            }, 2000)
        } catch (e: Exception) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/examplecorp/")
                )
            )
        }
    }

    override fun createBinding() =
        ActivityContactUsBinding.inflate(layoutInflater)

    private fun subscribeObserver() {
        // Both LOADING and SUCCESS refresh the labels when they carry data; other statuses leave
        // the labels as they were. updateUI re-reads the shared values rather than the emitted
        // map.
        contactUsViewModel.appSettingsResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    if (it.data != null) {
                        updateUI()
                    }
                }

                Status.SUCCESS -> {
                    if (it.data != null) {
                        updateUI()
                    }
                }

                else -> {
                }
            }
        }
    }

    private fun updateUI() {
        binding.labelEmail.text = CommonUtils.seldaVikContactEmail
        binding.labelWebsite.text = getSeldaVikWebsite()
        binding.labelPhoneNo.text = CommonUtils.seldaVikContactNumber
        // Until this runs, the number passed to WhatsApp is null.
        supportContactNumber = CommonUtils.seldaVikContactNumber
    }

    private fun getSeldaVikWebsite(): String? {
        // An empty website counts as absent, so onCreate treats it as missing and fetches.
        return if (
            AppSettingsMemoryCache.contains("website") &&
            !AppSettingsMemoryCache.getFromMemory("website").isNullOrEmpty()
        ) {
            AppSettingsMemoryCache.getFromMemory("website")
        } else {
            null
        }
    }

    /**
     * Finishes rather than navigating to a parent, which returns to whichever screen launched this
     * one.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
