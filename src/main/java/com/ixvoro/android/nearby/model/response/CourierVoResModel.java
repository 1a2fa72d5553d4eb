package com.ixvoro.android.nearby.model.response;

/*
 * 快递员详情
 * */
public class CourierVoResModel extends Q9CourierResModel {
}
