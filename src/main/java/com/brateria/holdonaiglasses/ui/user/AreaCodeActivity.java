/*
 * Shows every country from CountryEntity.getCountry() as a plain list row of name, two spaces and
 * "+code", and returns the tapped country to the caller as the activity result. LoginActivity and
 * RegisterActivity open it with request 100 and read the country back from the "code" extra.
 */
package com.brateria.holdonaiglasses.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import basic.common.base.BaseActivity;
import basic.common.util.UiUtil;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.model.user.CountryEntity;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * Lists the countries of CountryEntity.getCountry(); a tap returns RESULT_OK with the picked
 * CountryEntity under "code".
 */
public class AreaCodeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_code);
        StatusBarCompat.translucentStatusBar(this, true);
        UiUtil.setCommonTopBarHeight(findViewById(R.id.headerLayout));
        ((TextView) findViewById(R.id.simpleTitle)).setText(R.string.choose_area_code);
        setDefaultBack();
        // The list stays final because the click listener captures it; rows is built in the same
        // order, so a tap at position 3 returns countries.get(3).
        final List<CountryEntity> countries = CountryEntity.getCountry();
        List<String> rows = new ArrayList<>();
        for (CountryEntity country : countries) {
            rows.add(country.name + "  +" + country.code);
        }
        ListView lvCountry = findViewById(R.id.lv_country);
        lvCountry.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        lvCountry.setOnItemClickListener((parent, view, position, id) -> {
            // The callers read this extra with getSerializableExtra and cast it to CountryEntity,
            // so the key and the type must stay in step with them.
            setResult(RESULT_OK, new Intent().putExtra("code", countries.get(position)));
            finish();
        });
    }

    @Override
    protected boolean hasFragment() {
        // There is no fragment container; the title is set straight on simpleTitle, which is also
        // why getCustomTitle returns null.
        return false;
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }
}
