/*
 * Holds one page of a paged API reply with any item type T. Gson fills the fields from the JSON
 * keys named in each @SerializedName, and callers read the paging cursors, the total and the item
 * list through the getters. Because T is erased at run time, deserializing needs a full generic
 * type, such as a TypeToken of APIResponse<Trip>. With only APIResponse.class, items come back as
 * Gson's generic map objects.
 */
package com.dorvivia.fynch.data.model.api.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class APIResponse<T> {
    /**
     * Paging positions are kept as opaque strings, and no parsing or arithmetic is done on them
     * here.
     */
    @SerializedName("current_page")
    @Expose
    private String currentPage;
    @SerializedName("current_page_backwards")
    @Expose
    private String currentPageBackwards;
    @SerializedName("next_page")
    @Expose
    private String nextPage;
    @SerializedName("previous_page")
    @Expose
    private String previousPage;
    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("items")
    @Expose
    private ArrayList<T> items;
    @SerializedName("links")
    @Expose
    private Links links;

    public APIResponse(){

    }

    /**
     * Builds a response by hand, so the paging strings stay null and total stays 0.
     */
    public APIResponse(ArrayList<T> items, Links links){
        this.items = items;
        this.links = links;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public String getCurrentPageBackwards() {
        return currentPageBackwards;
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public Links getLinks() {
        return links;
    }

    public String getNextPage() {
        return nextPage;
    }

    public String getPreviousPage() {
        return previousPage;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setCurrentPageBackwards(String currentPageBackwards) {
        this.currentPageBackwards = currentPageBackwards;
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public void setPreviousPage(String previousPage) {
        this.previousPage = previousPage;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
