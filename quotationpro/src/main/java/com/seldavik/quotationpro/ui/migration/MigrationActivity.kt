/*
 * Runs a two-slide intro pager and then a sign-in that moves data into an account. Next, tab and
 * page listeners walk the slides, and on the last slide the Migrate button replaces Next. Migrate
 * opens a bottom sheet that starts Google sign-in, and every activity result is forwarded to
 * MigrationViewModel. Three LiveData then form a chain: a login success starts migrateData, a data
 * success may upload stored logo and signature bitmaps, and either upload outcome opens the
 * business screen as a new task. Back and Up are refused while any of the three holds a loading
 * status.
 */
package com.seldavik.quotationpro.ui.migration

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.lassi.common.extenstions.invisible
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.appfree.db.Company
import com.seldavik.quotationpro.appfree.utils.ImageSaver
import com.seldavik.quotationpro.data.model.remote.app.MigrateFreeAppDataRequest
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityMigrationBinding
import com.seldavik.quotationpro.databinding.DialogSheetGoogleAuthenticationBinding
import com.seldavik.quotationpro.ui.auth.login.LoginViewModel
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.business.BusinessInfoActivity
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.DeviceUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MigrationActivity :
    Hilt_MigrationActivity<ActivityMigrationBinding>() {
    /**
     * Its loginResult, migrateDataResult and migrateCompanyImages LiveData drive the observer
     * chain and the back-blocking check in shouldGoBack.
     */
    private val migrationViewModel: MigrationViewModel by viewModels()
    /**
     * Set from the intent extra in getIntentData. It stays null when there are no extras or the
     * extra has another type.
     */
    private var migrateFreeAppDataRequest: MigrateFreeAppDataRequest? = null
    /**
     * Slide layout ids assigned in setUpPager. The adapter and click listeners read it with !!, so
     * setUpPager must run before the adapter is attached or any button is tapped.
     */
    private var layouts: IntArray? = null
    private lateinit var sliderViewPagerAdapter: SliderViewPagerAdapter
    private lateinit var googleSignInLauncher: ActivityResultLauncher<Intent>
    private var googleAuthSheet: BaseBottomSheet? = null
    /**
     * Index of the current slide, as last moved by the Next button.
     */
    private var pagerCurrentPosition = 0
    private val screenItemList = ArrayList<PagerItem>()

    /**
     * Injected by Hilt and read only for the stored company JSON when the data migration succeeds.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Order matters: setUpPager fills layouts before setupListeners can read it, and
     * registerLauncher has to run during onCreate because result launchers must be registered
     * before the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        getIntentData()
        setupViewModel()
        setUpPager()
        registerLauncher()
        setupListeners()
        exitOnBackPressed()
        subscribeObservers()
    }

    private fun setupActionBar() {
        supportActionBar?.let {
            it.title = LocaleUtil.translate(getString(R.string.migration_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun getIntentData() {
        // On API 33+ the typed getSerializable is used. Older versions fetch the value untyped,
        // and `as?` turns a value of the wrong type into null instead of throwing.
        intent?.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                migrateFreeAppDataRequest =
                    extras.getSerializable("com.seldavik.quotationpro.EXTRA_SYNC_DATA", MigrateFreeAppDataRequest::class.java)
            } else {
                val unsafeValue = extras.getSerializable("com.seldavik.quotationpro.EXTRA_SYNC_DATA")
                migrateFreeAppDataRequest =
                    unsafeValue as? MigrateFreeAppDataRequest
            }
        }
    }

    private fun setupViewModel() {
        // Exposes the view model to layout binding expressions. The lifecycleOwner lets bound
        // LiveData refresh the views.
        binding.viewModel = migrationViewModel
        binding.lifecycleOwner = this
    }

    private fun setUpPager() {
        layouts = intArrayOf(R.layout.migration_intro_slide_one, R.layout.migration_intro_slide_two)
        sliderViewPagerAdapter = SliderViewPagerAdapter()
        binding.screenViewpager.adapter = sliderViewPagerAdapter
        // Creates one tab per adapter page, so the indicator has as many dots as layouts has
        // entries (two).
        binding.tabIndicator.setupWithViewPager(binding.screenViewpager)
        binding.screenViewpager.addOnPageChangeListener(viewPagerPageChangeListener);
    }

    private fun registerLauncher() {
        // If the result carries no data intent, signInWithGmail is skipped and nothing is
        // reported.
        googleSignInLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
                val intent = activityResult?.data
                if (intent != null) {
                    migrationViewModel.signInWithGmail(intent)
                }
            }
    }

    private fun setupListeners() {
        // Example with two layouts: on slide 0, Next sets position 1, which equals size - 1, so
        // loadLastScreen swaps Next for Migrate. From slide 1, position becomes 2, which is not
        // size - 1, so loadLastScreen is not called.
        binding.btnNext.setOnClickListener {
            pagerCurrentPosition = binding.screenViewpager.currentItem
            if (pagerCurrentPosition < layouts!!.size) {
                pagerCurrentPosition += 1
                binding.screenViewpager.currentItem = pagerCurrentPosition
            }
            if (pagerCurrentPosition == layouts!!.size - 1) {
                loadLastScreen()
            }
        }

        binding.btnPreviewPdf.setOnClickListener {
            // The page listener shows this button only on slide 0, so a tap moves from the first
            // slide to the second.
            binding.screenViewpager.currentItem += 1
        }

        // tab indicator onclick listener
        binding.tabIndicator.setOnTabSelectedListener(object :
            TabLayout.ViewPagerOnTabSelectedListener(binding.screenViewpager) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tabs are linked to the pager, so swiping to the last slide also selects its
                // tab and reveals Migrate on this path.
                if (tab.position == layouts!!.size - 1) {
                    loadLastScreen()
                }
            }
        })
        binding.btnMigrate.setOnClickListener {
            showGoogleAuthSheet()
        }
    }

    private var viewPagerPageChangeListener: ViewPager.OnPageChangeListener = object :
        ViewPager.OnPageChangeListener {
        // INVISIBLE keeps the button's space in the layout, unlike gone().
        override fun onPageSelected(position: Int) {

            if (position == 0) {
                binding.btnPreviewPdf.visible()
            } else binding.btnPreviewPdf.invisible()
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageScrollStateChanged(arg0: Int) {}
    }

    private fun subscribeObservers() {
        migrationViewModel.loginResult.observe(this@MigrationActivity) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // A userId of -1 is treated as no account to migrate into, so the chain stops
                    // here with no message or navigation.
                    if (resource.data?.userId==-1L){
                        // User id not available, nothing to migrate
                    }
                    else{
                        // The token comes straight from the login data and can be null when data
                        // is null.
                        migrationViewModel.migrateData(resource.data?.token)
                    }
                }

                Status.ERROR -> {
                    if (resource.message!=null){
                        // A message equal to "Cancelled", meaning the user backed out of sign-in,
                        // is silently ignored. A null message is also never shown.
                        if(resource.message != "Cancelled")
                            showErrorMessage(message = resource.message, error = resource.error)
                    }
                }

                else -> {}
            }
        }

        migrationViewModel.migrateDataResult.observe(this@MigrationActivity) { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        it.data?.let { response ->
                            val companyInfoString = sharedPreferences.getString("PREF_KEY_COMPANY_INFO", "")
                            // The company was stored as a JSON string. company?.let covers a null
                            // parse result, and in that case no image is loaded.
                            val company = Gson().fromJson(companyInfoString, Company::class.java)

                            // Set to true when at least one of the logo or the signature loads
                            // from the "images" directory. A bitmap that did not load stays null
                            // and is passed on as null.
                            var isCompanyImages = false
                            var storedCompLogoBitmap: Bitmap? = null
                            var storedSignatureBitmap: Bitmap? = null
                            company?.let {
                                storedCompLogoBitmap = if (!it.companyLogo.isNullOrEmpty()) {
                                    ImageSaver(this)
                                        .setFileName(it.companyLogo)
                                        .setDirectoryName("images")
                                        .load()
                                } else null
                                if (storedCompLogoBitmap != null) isCompanyImages = true

                                storedSignatureBitmap = if (!it.companyUserSignature.isNullOrEmpty()) {
                                    ImageSaver(this)
                                        .setFileName(it.companyUserSignature)
                                        .setDirectoryName("images")
                                        .load()
                                } else null
                                if (storedSignatureBitmap != null) isCompanyImages = true
                            }

                            // Example: the logo loads, the signature name is empty, and businessId
                            // is 42, so the upload runs with the logo and a null signature. If no
                            // image loads or businessId is null, the app goes straight to the
                            // business screen.
                            if(isCompanyImages && response.businessId!=null)
                                migrationViewModel.migrateCompanyImages(response.businessId!!, storedCompLogoBitmap, storedSignatureBitmap)
                            else
                                navToBusinessActivity()
                        }
                    }

                    Status.ERROR -> {
                        // Only the message is shown, and the user stays on this screen with the
                        // Migrate button still available.
                        showErrorMessage(message = it.message, error = null)
                    }

                    else -> {}
                }
            }
        }

        // The image upload never blocks the flow: success and error both lead to the business
        // screen.
        migrationViewModel.migrateCompanyImages.observe(this@MigrationActivity) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    navToBusinessActivity()
                }

                Status.ERROR -> {
                    navToBusinessActivity()
                }

                else -> {}
            }
        }
    }

    private fun navToBusinessActivity(){
        // CLEAR_TASK with NEW_TASK starts the business screen as the root of a fresh task. The
        // local "CLEAR_STACK" broadcast lets any registered receivers close, and finishAffinity
        // ends this activity together with those below it in its task.
        val intent = BusinessInfoActivity.getStartIntent(this@MigrationActivity, "FROM_MIGRATION")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        val intent1 = Intent("CLEAR_STACK")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
        finishAffinity()
    }

    private fun loadLastScreen() {
        binding.btnNext.invisible()
        // Migrate is shown only when it is INVISIBLE, so a Migrate button set to GONE stays gone.
        if (binding.btnMigrate.visibility == View.INVISIBLE) binding.btnMigrate.visible()
    }

    // Slider View Pager Adapter
    inner class SliderViewPagerAdapter : PagerAdapter() {
        private var layoutInflater: LayoutInflater? = null

        /**
         * Each call inflates the slide for its position without attaching it, adds it to the
         * container once, and returns the same view. isViewFromObject matches pages by that
         * identity, and destroyItem removes the view.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            layoutInflater =
                getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View? = layoutInflater?.inflate(layouts!![position], container, false)

            // On the first slide only, the phrase "contact us" inside the string gets a click span
            // and a blue colour span over the same range. LinkMovementMethod is what makes a
            // TextView pass taps to a ClickableSpan.
            if (position == 0) {
                val contactUsLabel = view?.findViewById(R.id.labelContactUs) as TextView
                val clickableText = getString(R.string.migration_contact_us)
                val ss = SpannableString(clickableText)

                val textToClick = "contact us"
                val start = clickableText.indexOf(textToClick)
                val end = start + textToClick.length

                val clickable = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Passes the contact number, the contact email and a fixed subject line to
                        // CommonUtils.openWhatsApp.
                        CommonUtils.openWhatsApp(this@MigrationActivity, sessionManager, CommonUtils.seldaVikContactNumber, CommonUtils.seldaVikContactEmail,"Quotation Maker - Migration query")
                    }
                }

                val clickableSmsNumber = ForegroundColorSpan(ContextCompat.getColor(this@MigrationActivity, R.color.text_color_blue))

                ss.setSpan(clickable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(clickableSmsNumber, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                contactUsLabel.text = ss
                contactUsLabel.movementMethod = LinkMovementMethod.getInstance()
            }

            container.addView(view)
            return view!!
        }

        override fun getCount(): Int {
            return layouts!!.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    /**
     * When the DeviceUtils check is true, Google login is shown only if Play services are
     * available, and signup is always shown. Otherwise only Google login is shown.
     */
    private fun showGoogleAuthSheet() {
        googleAuthSheet =
            BaseBottomSheet(R.layout.dialog_sheet_google_authentication, R.style.BottomSheetStyle, isExpanded = true, onBind = { view, binding, _, dialog ->
                val sheetBinding = binding as DialogSheetGoogleAuthenticationBinding
                if (DeviceUtils.isHuaweiDevice()){
                    if(AppUtils.isGooglePlayServicesAvailable(this)){
                        sheetBinding.btnGoogleLogin.visible()
                        sheetBinding.btnSignup.visible()
                    }
                    else{
                        sheetBinding.btnGoogleLogin.gone()
                        sheetBinding.btnSignup.visible()
                    }
                }
                else{
                    sheetBinding.btnGoogleLogin.visible()
                    sheetBinding.btnSignup.gone()
                }
                sheetBinding.btnGoogleLogin.setOnClickListener {
                    // The sheet is dismissed first. When no login has run yet, or the last one has
                    // finished, access is revoked and sign-in starts only once the revoke
                    // completes. While a login is loading, the tap only closes the sheet.
                    googleAuthSheet?.dismiss()
                    val signInIntent = googleSignIn()
                    val result = migrationViewModel.loginResult.value
                    if (result == null) {
                        googleSignInClient.revokeAccess().addOnCompleteListener {
                            // The result returns through onActivityResult with
                            // RC_GOOGLE_SIGN_IN_CODE, not through googleSignInLauncher.
                            startActivityForResult(signInIntent, LoginViewModel.RC_GOOGLE_SIGN_IN_CODE)
                        }.addOnCanceledListener { }
                    } else if (result.status?.isLoading() == true) { } else {
                        googleSignInClient.revokeAccess()
                            .addOnCompleteListener {
                                startActivityForResult(
                                    signInIntent, LoginViewModel.RC_GOOGLE_SIGN_IN_CODE
                                )
                            }.addOnCanceledListener { }
                    }
                }
                sheetBinding.btnSignup.setOnClickListener {
                    googleAuthSheet?.dismiss()
                    // Signup opens its own screen, and this activity stays on the back stack.
                    val intent = FreeAppUserSignUpActivity.getStartIntent(this)
                    startActivity(intent)
                }
            }, isCancelable = true)
        googleAuthSheet?.show(supportFragmentManager, "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its request code, is passed to the view model unfiltered. This is
        // how sign-in results reach loginResult.
        migrationViewModel.handleOnActivityResult(requestCode, resultCode, data)
    }

    private fun googleSignIn() = googleSignInClient.signInIntent
    /**
     * Requests an ID token for the given client id, plus the user's email and profile.
     */
    private val gso: GoogleSignInOptions =
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com").requestEmail()
            .requestProfile().build()
    /**
     * Lazy, so the client is built with this activity's context on first use, and the same
     * instance serves both signInIntent and revokeAccess.
     */
    private val googleSignInClient: GoogleSignInClient by lazy { GoogleSignIn.getClient(this, gso) }

    /**
     * Up finishes the screen and returns true only when nothing is loading. Otherwise it returns
     * false and the screen stays.
     */
    override fun onSupportNavigateUp(): Boolean {
        var flag = false
        if(shouldGoBack()) {
            flag = true
            finish()
        }
        return flag
    }

    private fun exitOnBackPressed() {
        // API 33+ registers a platform back callback, and older versions register an
        // always-enabled AndroidX callback tied to this lifecycle. Both send back presses to
        // handleBackEvent rather than the default finish.
        if (Build.VERSION.SDK_INT >= 33) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                // Back is pressed; finish only when no request is running
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(this@MigrationActivity, object : OnBackPressedCallback(
                true
            ){
                override fun handleOnBackPressed() {
                    handleBackEvent()
                }
            })
        }
    }

    private fun handleBackEvent(){
        if (shouldGoBack()) finish()
    }

    /**
     * Returns false as soon as any of the three results reports loading. A LiveData with no value
     * yet counts as not loading. Example: login succeeded but migrateDataResult is loading, so the
     * result is false.
     */
    private fun shouldGoBack(): Boolean{
        migrationViewModel.loginResult.value?.status?.let {
            if(it.isLoading()) return false
        }

        migrationViewModel.migrateDataResult.value?.status?.let {
            if(it.isLoading()) return false
        }

        migrationViewModel.migrateCompanyImages.value?.status?.let {
            if(it.isLoading()) return false
        }

        return true
    }

    /**
     * Called by the base activity to inflate the layout, so binding is ready once super.onCreate
     * returns.
     */
    override fun createBinding(): ActivityMigrationBinding {
        return ActivityMigrationBinding.inflate(layoutInflater)
    }
}
