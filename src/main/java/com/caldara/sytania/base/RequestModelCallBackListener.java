package com.caldara.sytania.base;

/**
 * [实体请求:成功|失败]回调接口
 */

public interface RequestModelCallBackListener<T> {

    //网络请求成功
    void getInfoSuccess(T resultBean);


    //信息有误，返回错误信息
    void getInfoError();


    //请求失败
    void getRequestFail();

}
