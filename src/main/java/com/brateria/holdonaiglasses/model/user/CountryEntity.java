/*
 * Builds a list of country name and code pairs from string-array resources. getCountry reads a
 * general group array followed by one array for each letter a to z, splits every entry at its
 * commas, and turns the first two parts into a CountryEntity. The result keeps the resource order,
 * group by group. getCountry depends on LXApplication.getInstance() already being available.
 */
package com.brateria.holdonaiglasses.model.user;

import basic.common.widget.application.LXApplication;

import com.brateria.holdonaiglasses.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CountryEntity implements Serializable {
    public String name;
    public String code;

    public CountryEntity(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public CountryEntity(String code) {
        this.name = name;
        this.code = code;
    }

    public static ArrayList<CountryEntity> getCountry() {
        ArrayList<CountryEntity> list = new ArrayList<>();
        // The general group comes first, followed by a to z, and this order sets the order of the
        // returned list.
        List<Integer> groups = new ArrayList<>(Arrays.asList(R.array.smssdk_country_group,
                R.array.smssdk_country_group_a,
                R.array.smssdk_country_group_b,
                R.array.smssdk_country_group_c,
                R.array.smssdk_country_group_d,
                R.array.smssdk_country_group_e,
                R.array.smssdk_country_group_f,
                R.array.smssdk_country_group_g,
                R.array.smssdk_country_group_h,
                R.array.smssdk_country_group_i,
                R.array.smssdk_country_group_j,
                R.array.smssdk_country_group_k,
                R.array.smssdk_country_group_l,
                R.array.smssdk_country_group_m,
                R.array.smssdk_country_group_n,
                R.array.smssdk_country_group_o,
                R.array.smssdk_country_group_p,
                R.array.smssdk_country_group_q,
                R.array.smssdk_country_group_r,
                R.array.smssdk_country_group_s,
                R.array.smssdk_country_group_t,
                R.array.smssdk_country_group_u,
                R.array.smssdk_country_group_v,
                R.array.smssdk_country_group_w,
                R.array.smssdk_country_group_x,
                R.array.smssdk_country_group_y,
                R.array.smssdk_country_group_z));
        List<String[]> country_codes = new ArrayList<>();
        for (Integer groupId : groups) {
            // Loads each array through the application context returned by the LXApplication
            // singleton, so this cannot run before that instance exists.
            List<String> countries = Arrays.asList(LXApplication.getInstance().getApplicationContext().getResources().getStringArray(groupId));
            for (String country : countries)
                country_codes.add(country.split(","));
           }
        for (String[] in : country_codes) {
            // Uses part 0 as the name and part 1 as the code, for example "X,1" gives name X and
            // code 1; an entry without a comma has no part 1 and throws
            // ArrayIndexOutOfBoundsException, and parts after the second are ignored.
            CountryEntity countryEntity = new CountryEntity(in[0], in[1]);
            list.add(countryEntity);
        }
        return list;
    }

    /**
     * Every row is sized to the number of parts in the first entry, so ["A,1","B,2"] gives
     * [[A,1],[B,2]]. A later entry with more parts throws ArrayIndexOutOfBoundsException, one with
     * fewer leaves nulls, and an empty input returns null.
     */
    private String[][] getTwoDimensionalArray(String[] all) {
        // 建一个数组，存放这二维数组内容
        String[][] result = null;
        // 遍历(通过逗号做分割,生成一个个的String对象,)
        for (int i = 0; i < all.length; i++) {
            // 将字符串生成String数组
            String[] split = all[i].split(",");
            // 如果第一次的话，建立二维数组（行固定，每行的列固定）
            if (null == result) {
                result = new String[all.length][split.length];
            }
            for (int j = 0; j < split.length; j++) {
                // 将每行的数组存放，（几列？也来一个遍历搞定！）
                result[i][j] = split[j];
            }
        }
        return result;
    }
}
