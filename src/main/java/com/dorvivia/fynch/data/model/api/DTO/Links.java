package com.dorvivia.fynch.data.model.api.DTO;

/**
 * The links object of a page; no member of it is read.
 */
public class Links {
}
