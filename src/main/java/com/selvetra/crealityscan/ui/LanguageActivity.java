/*
 * Lets the user pick the app language from the language_list array. Row 0 follows the system
 * locale and deletes the stored language and country under the settings preferences. Rows 1 and 2
 * store Chinese (China) or English (US). In every case the chosen locale is applied through
 * ContextUtils when not already in use, and the main page is started in a fresh task. On opening,
 * the current-language label is derived from the stored keys and the default locale.
 */
package com.selvetra.crealityscan.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.listeners.BaseScanActivity;
import app.locale.ContextUtils;
import utils.PreferenceUtils;

import com.selvetra.crealityscan.R;
import com.selvetra.crealityscan.databinding.ActivityLanguageBinding;

import java.util.Locale;

public class LanguageActivity extends BaseScanActivity<ActivityLanguageBinding> {

    /**
     * Reacts only to views with the iv_return id, so attaching it elsewhere does nothing.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_return) {
                onBackPressed();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定语言设置页面
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // set title and button event
        final String[] languages = getResources().getStringArray(R.array.language_list);

        binding.settingHeader.ivReturn.setOnClickListener(backClickListener);
        binding.settingHeader.tvHeader.setText(R.string.setting_choose_language);

        // init list view
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.self_define_simple_list_item_1, languages);
        binding.lvLanguageList.setAdapter(adapter);

        binding.lvLanguageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label shows the tapped row at once, before any locale work runs.
                binding.tvCurrentLanguage.setText(languages[position]);
                Locale displayLocale = null;
                switch (position) {
                    case 0:
                        Context context = getApplicationContext();
                        // For the system option, the in-memory locale is reset first and both
                        // saved keys are removed. With no stored pair, the label falls back to row
                        // 0 the next time this screen opens.
                        ContextUtils.currentLocale = ContextUtils.getSystemLocale();
                        // 清除已保存的语言设置
                        if (context != null) {
                            SharedPreferences.Editor editor = context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
                            editor.remove("settings_language");
                            editor.apply();
                        }
                        if (context != null) {
                            SharedPreferences.Editor editor = context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
                            editor.remove("settings_country");
                            editor.apply();
                        }
                        // Applied only when the context does not already use the system locale.
                        displayLocale = ContextUtils.getSystemLocale();
                        if (!ContextUtils.isLocaleApplied(context, displayLocale)) {
                            ContextUtils.applyLocale(context, displayLocale);
                        }
                        break;
                    case 1:
                        displayLocale = Locale.CHINA;
                        break;
                    case 2:
                        displayLocale = Locale.US;
                        break;
                }

                // displayLocale here comes from case 1 or 2 above, i.e. Locale.CHINA or Locale.US.
                if (position != 0) {
                    Context context = getApplicationContext();
                    // 修改语言显示
                    ContextUtils.currentLocale = displayLocale;
                    // 保存更改
                    PreferenceUtils.putString(context, "settings", "settings_language", displayLocale.getLanguage());
                    // Language and country are stored as separate keys under settings. Locale.US
                    // saves "en" and "US", and Locale.CHINA saves "zh" and "CN"; the same pair is
                    // read back when this screen opens.
                    PreferenceUtils.putString(context, "settings", "settings_country", displayLocale.getCountry());

                    // Skipped when the context already uses this locale.
                    if (!ContextUtils.isLocaleApplied(context, displayLocale)) {
                        ContextUtils.applyLocale(context, displayLocale);
                        // The locale is also applied to the application context when it is a
                        // different object from context.
                        if (context != context.getApplicationContext()) {
                            ContextUtils.applyLocale(context.getApplicationContext(), displayLocale);
                        }
                    }
                }

                Intent intent = new Intent(LanguageActivity.this, MainPageActivity.class);
                // NEW_TASK together with CLEAR_TASK discards the existing back stack, this screen
                // included, so the main page starts over with resources in the new locale.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        // set current language text view
        Context context = getApplicationContext();
        // The null defaults make a missing key count as empty in the check below.
        String language = PreferenceUtils.getString(context, "settings", "settings_language", null);
        String country = PreferenceUtils.getString(context, "settings", "settings_country", null);

        int index = 0;
        // If either key is missing, row 0 is shown. Otherwise the row comes from the default
        // locale's language: "en" gives 2, "zh" gives 1, and anything else keeps 0.
        if (TextUtils.isEmpty(language) || TextUtils.isEmpty(country)) {
            Locale locale = Locale.getDefault();
        } else {
            Locale locale = new Locale(language, country);

            String curLan = Locale.getDefault().getLanguage();

            switch (curLan) {
                case "en":
                    index = 2;
                    break;
                case "zh":
                    index = 1;
                    break;
            }
        }

        // index is always 0, 1 or 2, so language_list needs at least three entries.
        String lanDesc = languages[index];
        binding.tvCurrentLanguage.setText(lanDesc);
    }
}
