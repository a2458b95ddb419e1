package com.callelor.jishi;

/**
 * One news row of the home page.
 */
public class XinwenData {
    public String title;
    public String time;
    public String pic;
    public String url;
}
