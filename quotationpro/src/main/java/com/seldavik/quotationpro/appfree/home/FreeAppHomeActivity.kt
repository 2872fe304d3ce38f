/*
 * Serves as the free app's home screen: a set of cards that get their click actions once onCreate
 * has run. The migration, company profile, make quotation and settings cards each open a new
 * MigrationBottomSheet. The previous quotation card opens the saved PDF list, and the contact card
 * opens ContactUsActivity in its free app migration mode.
 */
package com.seldavik.quotationpro.appfree.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.seldavik.quotationpro.appfree.previous_quotations.FreeAppQuotationListActivity
import com.seldavik.quotationpro.databinding.ActivityFreeAppHomeBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.contact_us.ContactUsActivity

class FreeAppHomeActivity : BaseActivity<ActivityFreeAppHomeBinding>() {

    override fun createBinding(): ActivityFreeAppHomeBinding {
        return ActivityFreeAppHomeBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Builds an explicit intent with no extras, since this screen reads none when it starts.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, FreeAppHomeActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViewEvents()
    }

    private fun bindViewEvents() {
        binding.cardMigration.setOnClickListener {
            MigrationBottomSheet().show(supportFragmentManager, "")
        }

        binding.cardCompanyProfile.setOnClickListener {
            MigrationBottomSheet().show(supportFragmentManager, "")
        }

        binding.cardMakeQuotation.setOnClickListener {
            MigrationBottomSheet().show(supportFragmentManager, "")
        }

        binding.cardPreviousQuotation.setOnClickListener {
            startActivity(FreeAppQuotationListActivity.getStartIntent(this))
        }

        binding.cardSettings.setOnClickListener {
            MigrationBottomSheet().show(supportFragmentManager, "")
        }

        binding.cardContactUs.setOnClickListener {
            startActivity(ContactUsActivity.getStartIntent(this, ContactUsActivity.Type.FREE_APP_MIGRATION))
        }
    }
}
