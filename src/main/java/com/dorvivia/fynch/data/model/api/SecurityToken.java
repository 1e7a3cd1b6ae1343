package com.dorvivia.fynch.data.model.api;

/**
 * Type of UserData's SecurityToken; no member of it is read.
 */
public class SecurityToken {
}
