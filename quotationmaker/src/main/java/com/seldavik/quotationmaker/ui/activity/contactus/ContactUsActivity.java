/*
 * Shows a contact screen and turns each entry into an outside action: a call, an SMS, an email, a
 * website, a map point, or a Skype, Facebook, LinkedIn or Twitter profile. onCreate inflates the
 * layout, asks for the call permission, binds views and wires clicks. Most taps reach the single
 * onClick switch keyed by view id, while the two message icons have their own listeners. Up and
 * Back both start the dashboard and finish this screen. Where an app may be missing, a check or
 * catch falls back to a web URL or a toast.
 */
package com.seldavik.quotationmaker.ui.activity.contactus;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.seldavik.quotationmaker.R;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;

public class ContactUsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code passed with the CALL_PHONE request; onRequestPermissionsResult does not read
     * it.
     */
    private static final int PERMISSION_REQUEST_READ_PHONE_STATE = 1;

    Toolbar toolbar;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    ImageView imageView, imageViewSkype;
    TextView textViewMobileNumber1, textViewMobileNumber2, textViewEmail, textViewWebsite, textViewAddress;
    ImageView imageViewWebsite, imageViewFacebook, imageViewMessage1, imageViewMessage2;
    ImageView imageViewIcon, imageViewLinkedin, imageViewTwitter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initViews, because findViewById returns null without a
        // layout. setSupportActionBar must follow initViews since it needs the bound toolbar, and
        // the getSupportActionBar calls rely on that toolbar being set just before.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        getPermission();
        initViews();
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp);
        // SRC_ATOP keeps the arrow's shape but paints its opaque pixels white.
        drawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

        collapsingToolbarLayout.setTitle("Examplesoft Labs");
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.coll_toolbar_title);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.exp_toolbar_title);

        // override(400, 400) limits the size Glide decodes the background to. The social icons
        // below use 100 by 100 the same way.
        Glide.with(this)
                .load(getResources().getDrawable(R.drawable.backgroundimage))
                .override(400, 400)
                .into(imageView);


        Glide.with(this)
                .load(getResources().getDrawable(R.drawable.ic_website_black_24dp))
                .into(imageViewWebsite);

        Glide.with(this)
                .load(getResources().getDrawable(R.drawable.skype))
                .override(100, 100)
                .into(imageViewSkype);

        Glide.with(this)
                .load(getResources().getDrawable(R.drawable.facebook))
                .override(100, 100)
                .into(imageViewFacebook);

        Glide.with(this)
                .load(getResources().getDrawable(R.drawable.linkedin))
                .override(100, 100)
                .into(imageViewLinkedin);

        Glide.with(this)
                .load(getResources().getDrawable(R.drawable.twitter))
                .override(100,100)
                .into(imageViewTwitter);

        // Unlike the loads above, this one passes the resource id and decodes it as a Bitmap.
        Glide.with(this)
                .asBitmap()
                .load(R.drawable.praxicon)
                .into(imageViewIcon);


        // These nine views all share onClick below, which tells them apart by id.
        textViewMobileNumber1.setOnClickListener(this);
        textViewMobileNumber2.setOnClickListener(this);
        textViewEmail.setOnClickListener(this);
        textViewWebsite.setOnClickListener(this);
        textViewAddress.setOnClickListener(this);
        imageViewSkype.setOnClickListener(this);
        imageViewFacebook.setOnClickListener(this);
        imageViewLinkedin.setOnClickListener(this);
        imageViewTwitter.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Up opens the dashboard as a new activity and finishes this one instead of just popping
        // back.
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(ContactUsActivity.this, DashBoardActivity.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(ContactUsActivity.this, DashBoardActivity.class));
        finish();
    }

    /**
     * Binds every view field. onCreate uses them right after, so a missing id in the layout shows
     * up there as a NullPointerException.
     */
    private void initViews() {
        toolbar = findViewById(R.id.toolBar);
        appBarLayout = findViewById(R.id.appBar);
        collapsingToolbarLayout = findViewById(R.id.collapseLayout);
        imageView = findViewById(R.id.imageViewBackground);

        textViewMobileNumber1 = findViewById(R.id.tvMobileNumber1);
        textViewMobileNumber2 = findViewById(R.id.tvMobileNumber2);
        textViewEmail = findViewById(R.id.tvEmail);
        textViewWebsite = findViewById(R.id.tvWebsite);
        textViewAddress = findViewById(R.id.tvAddress);

        imageViewSkype = findViewById(R.id.ivSkype);
        imageViewFacebook = findViewById(R.id.ivFacebook);
        imageViewLinkedin = findViewById(R.id.ivLinkedin);
        imageViewWebsite = findViewById(R.id.ivWebsiteImage);
        imageViewMessage1 = findViewById(R.id.ivMessage1);
        imageViewMessage2 = findViewById(R.id.ivMessage2);
        imageViewIcon = findViewById(R.id.imageViewIcon);
        imageViewTwitter = findViewById(R.id.ivTwitter);

        // The message icons use the trimmed number text, so spaces around it do not reach the sms:
        // URI.
        imageViewMessage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage(textViewMobileNumber1.getText().toString().trim());
            }
        });

        imageViewMessage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage(textViewMobileNumber2.getText().toString().trim());
            }
        });
    }

    /**
     * Asks for CALL_PHONE at launch only on API 23 and above, and only when it is denied; below 23
     * it is granted at install. The answer is not stored, since dialCall checks the permission
     * again at each tap.
     */
    private void getPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = checkSelfPermission(Manifest.permission.CALL_PHONE);
            if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_READ_PHONE_STATE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // The result is not acted upon.
    }

    /**
     * Intent.setData clears the type set on the line before, so the intent is matched by its sms:
     * URI alone. Swapping the two calls would keep the type but drop the URI.
     */
    private void sendMessage(String mobileNumber) {
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.addCategory(Intent.CATEGORY_DEFAULT);
        smsIntent.setType("vnd.android-dir/mms-sms");
        smsIntent.setData(Uri.parse("sms:" + mobileNumber));
        startActivity(smsIntent);
    }

    @Override
    public void onClick(View v) {

        // Ids not listed fall through and nothing happens.
        switch (v.getId()) {
            case R.id.tvMobileNumber1:
                dialCall(textViewMobileNumber1.getText().toString());
                break;

            case R.id.tvMobileNumber2:
                dialCall(textViewMobileNumber2.getText().toString());
                break;

            case R.id.tvEmail:
                // EXTRA_EMAIL takes an array of recipients. setPackage limits matching to the
                // Gmail app, and the chooser wraps that single target.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@examplesoft.example"});
                intent.setType("text/html");
                intent.setPackage("com.google.android.gm");
                startActivity(Intent.createChooser(intent, "Send mail"));
                break;

            case R.id.tvWebsite:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://examplesoft.example")));
                break;

            case R.id.tvAddress:
                String label = "Examplesoft Labs";
                // Builds a geo URI holding the point, a query that repeats it with the label in
                // parentheses, and zoom 16. Uri.encode turns the comma into %2C and the label's
                // space into %20 but leaves digits, dots and parentheses as they are, so the label
                // stays delimited.
                String uriBegin = "geo:" + 23.033596 + "," + 72.558167;
                String query = 23.033596 + "," + 72.558167 + "(" + label + ")";
                String encodedQuery = Uri.encode(query);
                String uriString = uriBegin + "?q=" + encodedQuery + "&z=16";
                Uri uri = Uri.parse(uriString);
                Intent intentMap = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intentMap);
                break;

            case R.id.ivSkype:
                openSkype(ContactUsActivity.this);
                break;

            case R.id.ivFacebook:
                openFacebook();
                break;

            case R.id.ivLinkedin:
                // With the LinkedIn package set, startActivity throws ActivityNotFoundException
                // when that app is absent. The catch then reopens the same page with any handler
                // for the URL.
                try {
                    Intent intentLink = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/company/examplesoft/"));
                    intentLink.setPackage("com.linkedin.android");
                    intentLink.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentLink);
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/company/examplesoft/")));
                }
                break;

            case R.id.ivTwitter:
                Intent intentT;
                try {
                    // getPackageInfo throws NameNotFoundException when the Twitter app is absent,
                    // which selects the web URL. Either way a single startActivity follows.
                    getPackageManager().getPackageInfo("com.twitter.android", 0);
                    // Twitter app is installed
                    intentT = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=USERID"));
                    intentT.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    // Twitter app is not installed
                    intentT = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplesoft"));
                }
                startActivity(intentT);
                break;
        }
    }

    private void openFacebook() {

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/examplesoft")));

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent idea = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/examplesoft"));
                    startActivity(idea);
                }
            }, 2000);

        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplesoft/")));
            Log.e("ContactUs", e.getMessage() == null ? "Message is empty" : e.getMessage());
        }
    }

    private void dialCall(String mobileNumber) {
        // ACTION_CALL places the call without the dialer. On API 23+ it needs CALL_PHONE granted,
        // otherwise the dialer is opened with the number instead.
        Intent intentCall = new Intent(Intent.ACTION_CALL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            intentCall.setAction(Intent.ACTION_DIAL);
        }
        intentCall.setData(Uri.parse("tel:" + mobileNumber));
        startActivity(intentCall);
    }

    private void openSkype(Context context) {
        // Only checks whether Skype is installed. A failed start of the explicit Skype component
        // is printed, not shown to the user.
        if (isSkypeClientInstalled(context)) {
            String skypeUri = "skype:examplesoft_support?chat";
            Uri uri = Uri.parse(skypeUri);
            Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
            // The explicit component sends the chat URI straight to that Skype activity instead of
            // letting the system pick a handler.
            myIntent.setComponent(new ComponentName("com.skype.raider", "com.skype.raider.Main"));
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                context.startActivity(myIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "App is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true when the package manager knows the Skype package. NameNotFoundException is the
     * only not-installed signal used.
     */
    public boolean isSkypeClientInstalled(Context myContext) {
        PackageManager myPackageMgr = myContext.getPackageManager();
        try {
            myPackageMgr.getPackageInfo("com.skype.raider", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

}
