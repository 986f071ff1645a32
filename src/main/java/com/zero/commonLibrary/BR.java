/*
 * Holds a fixed table of int constants, one per name, numbered 0 to 35, with _all first and the
 * rest in alphabetical order of their names.
 */
package com.zero.commonLibrary;

/**
 * Every value is distinct and they run without gaps, so code that stores or compares these numbers
 * depends on each exact value; renaming or reordering entries changes what a number refers to.
 */
public class BR
{
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int address = 2;
    public static final int audio = 3;
    public static final int buyCourse = 4;
    public static final int campus = 5;
    public static final int color = 6;
    public static final int comment = 7;
    public static final int content = 8;
    public static final int coupon = 9;
    public static final int course = 10;
    public static final int info = 11;
    public static final int init = 12;
    public static final int isLessonTimePendingShown = 13;
    public static final int isRent = 14;
    public static final int lesson = 15;
    public static final int level = 16;
    public static final int message = 17;
    public static final int model = 18;
    public static final int msg = 19;
    public static final int news = 20;
    public static final int order = 21;
    public static final int phone = 22;
    public static final int position = 23;
    public static final int processing = 24;
    public static final int product = 25;
    public static final int qincoin = 26;
    public static final int region = 27;
    public static final int shop = 28;
    public static final int shopAddress = 29;
    public static final int showCourseTimeLayout = 30;
    public static final int tag = 31;
    public static final int teacher = 32;
    public static final int user = 33;
    public static final int userSummary = 34;
    public static final int video = 35;
}
