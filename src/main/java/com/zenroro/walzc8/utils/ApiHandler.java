package com.zenroro.walzc8.utils;

import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the web service; Gson reads only fields marked with Expose.
 */
public class ApiHandler {

    /**
     * Builds a new client on every call; Retrofit rejects a base URL that does not end in a slash.
     */
    public static WebServices getApiService(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
                .build()
                .create(WebServices.class);
    }
}
