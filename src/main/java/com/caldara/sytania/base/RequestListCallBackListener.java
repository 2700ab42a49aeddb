package com.caldara.sytania.base;

import java.util.List;

/**
 * [列表请求]回调接口
 */

public interface RequestListCallBackListener<T>
{

    //请求成功
    void getInfoSuccess(List<T> resultList);

    //信息有误，返回错误信息
    void getInfoError();

    //请求失败
    void getRequestFail();

    //Json数据解析失败⚠️
    void jsonAnalysisFailed();


}
