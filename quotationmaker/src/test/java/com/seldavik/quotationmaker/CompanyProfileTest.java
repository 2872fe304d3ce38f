package com.seldavik.quotationmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.Gson;
import com.seldavik.quotationmaker.data.entity.Company;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;
import com.seldavik.quotationmaker.ui.fragment.home.HomeFragment;

import org.junit.Test;

public class CompanyProfileTest extends AppTest {

    @Test
    public void savesTheCompanyProfile() {
        DashBoardActivity dashboard = dashboard();
        open(dashboard, DashBoardActivity.POS_COMPANY_INFO);
        String[][] fields = {{"editTextCompanyName", "Acme Tiles"}, {"editTextPersonName", "Asha"},
                {"editTextGst", "24abc"}, {"editTextMobile", "5550100"}, {"editTextEmail", "asha@acme"},
                {"editTextAddress", "1 Main Road"}, {"editTextCity", "Surat"}, {"editTextZipCode", "395003"}};
        for (String[] field : fields) {
            ((TextView) dashboard.findViewById(dashboard.getResources().getIdentifier(field[0], "id",
                    dashboard.getPackageName()))).setText(field[1]);
        }
        click(dashboard.findViewById(R.id.submitBtn));
        assertTrue(texts(dashboard.getWindow().getDecorView())
                .contains(dashboard.getString(R.string.Compnay_Snack_Validate_EmailValid)));
        assertFalse(prefs.contains("company_key"));

        ((TextView) dashboard.findViewById(R.id.editTextEmail)).setText("asha@acme.example");
        click(dashboard.findViewById(R.id.submitBtn));
        Company company = new Gson().fromJson(prefs.getString("company_key", ""), Company.class);
        assertEquals("Acme Tiles", company.getCompanyName());
        assertEquals("24ABC", company.getCompanyGSTno());
        assertEquals("asha@acme.example", company.getCompanyEmail());
        assertTrue(prefs.getBoolean("company_data_available", false));

        // the first save ends in a notice whose OK returns to the dashboard's home
        click(dialog().findViewById(R.id.okTextView));
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
    }
}
