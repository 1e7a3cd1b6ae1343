package com.dorvivia.fynch.data.model.api.trip.v2;

/**
 * Only used as a field type; no member of it is read.
 */
public class MappedLocation {
}
