package com.dorvivia.fynch.data.model.api;

/**
 * Only used as a field type; no member of it is read.
 */
public class Location {
}
