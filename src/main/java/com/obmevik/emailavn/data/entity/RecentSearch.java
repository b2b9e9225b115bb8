/*
 * Pairs a search string with its time; the empty constructor leaves both at defaults.
 */
package com.obmevik.emailavn.data.entity;

public class RecentSearch {
    public String searchString;

    public long time;

    public RecentSearch(){

    }

    public RecentSearch(String searchString, long time){

        this.searchString = searchString;
        this.time = time;
    }
}
