/*
 * Groups a title, time and date as private string fields.
 */
package com.brateria.holdonaiglasses.model.homepage;

public class ReadingMyProduction {

    private String title;
    private String time;
    private String date;

}
