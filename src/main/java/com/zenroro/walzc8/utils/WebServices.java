/*
 * Retrofit turns each method into a form-encoded POST to the named path, resolved against the
 * client's base URL; the map entries become form fields, and the returned Call must be executed or
 * enqueued before any request is sent, with its body converted into the declared type.
 */
package com.zenroro.walzc8.utils;

import com.zenroro.walzc8.pojo.Example;
import com.zenroro.walzc8.pojo.ExampleAdmob;
import com.zenroro.walzc8.pojo.ExampleApp;
import com.zenroro.walzc8.pojo.ExampleUsercode;
import com.zenroro.walzc8.pojo.HelpExample;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WebServices {
    @FormUrlEncoded
    @POST("appcontentlist")
    Call<Example> getAppContentList(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("generalSetting")
    Call<ExampleAdmob> getGeneralSetting(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("moreApp")
    Call<ExampleApp> getMoreApp(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("faqs")
    Call<HelpExample> getFaqs(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("getAppUserCode")
    Call<ExampleUsercode> getAppUserCode(@FieldMap Map<String, String> map);

}
