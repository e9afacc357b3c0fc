package com.zendabex.comman.utils;

/**
 * The store's base URL (ends with "/"); an endpoint's URL is this plus its name from Tags. A
 * setting: tests and the start command point it at the store they run.
 */
public class AllURL {
    public static String NEW_CRM1_URL = "http://localhost:8765/";
}
