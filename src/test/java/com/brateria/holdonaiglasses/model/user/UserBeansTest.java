/*
 * Checks that CountryEntity.getCountry reads the country group array as name and code pairs, and
 * how City types pick their index section. It also checks that AnswerBean and an Intent carrying a
 * CountryEntity survive a Parcel round trip. Beans are compared through their Gson JSON form, so
 * every serialised field is checked without relying on equals.
 */
package com.brateria.holdonaiglasses.model.user;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Parcel;

import com.brateria.holdonaiglasses.R;
import com.brateria.holdonaiglasses.model.question.AnswerBean;
import com.brateria.holdonaiglasses.model.user.city.City;
import com.brateria.holdonaiglasses.model.user.city.HotCity;
import com.brateria.holdonaiglasses.model.user.city.LocatedCity;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The country list, the city sections and beans that travel in Parcels. */
@RunWith(RobolectricTestRunner.class)
public class UserBeansTest {
    @Test
    public void countriesComeFromTheUngroupedArrayFirstAsNameAndCode() {
        List<CountryEntity> list = CountryEntity.getCountry();
        String first = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.smssdk_country_group)[0];
        // The list starts with the first array entry, whose text is the name and code joined by a
        // comma.
        assertEquals(first, list.get(0).name + "," + list.get(0).code);
        for (CountryEntity c : list) assertFalse(c.name.isEmpty() || c.code.isEmpty());
    }

    @Test
    public void citySectionsAreTheUpperInitialTheirOwnLabelOrHash() {
        // The section is the upper-cased first letter of the pinyin, so "beijing" gives "B".
        assertEquals("B", new City("1", "北京", "beijing").getSection());
        assertEquals("#", new City("2", "?", "").getSection());
        // An empty pinyin, or one that starts with a digit, gives "#".
        assertEquals("#", new City("3", "?", "1st").getSection());
        // Hot and located cities return their own fixed label whatever their name.
        assertEquals("热门城市", new HotCity("4", "上海").getSection());
        assertEquals("定位城市", new LocatedCity("5", "深圳", "s").getSection());
    }

    @Test
    public void beansComeBackWholeFromAParcel() {
        Gson gson = new Gson();
        AnswerBean answer = gson.fromJson("{\"id\":3,\"answerName\":\"A\",\"answerValue\":9,\"answerImg\":\"a.png\"}", AnswerBean.class);
        // Both values go into one parcel and are read back in write order after setDataPosition(0)
        // rewinds it.
        Parcel p = Parcel.obtain();
        answer.writeToParcel(p, 0);
        // a country goes back from the area code list as a Serializable extra
        p.writeParcelable(new Intent().putExtra("code", new CountryEntity("Japan", "81")), 0);
        p.setDataPosition(0);
        assertEquals(gson.toJson(answer), gson.toJson(AnswerBean.CREATOR.createFromParcel(p)));
        Intent intent = p.readParcelable(Intent.class.getClassLoader());
        // Set before reading the extra so the Serializable class can be resolved when the extras
        // are unparcelled.
        intent.setExtrasClassLoader(CountryEntity.class.getClassLoader());
        CountryEntity country = (CountryEntity) intent.getSerializableExtra("code");
        assertEquals("Japan 81", country.name + " " + country.code);
    }
}
