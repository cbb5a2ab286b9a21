/*
 * Retrofit interface for waybill endpoints: cancellation list, cancellation status records, status
 * update and status record list. All are sent as POST with their arguments as query parameters.
 */
package com.cyderia.ydt.net;

import com.cyderia.ydt.library.model.PageResult;
import com.cyderia.ydt.library.model.Record;
import com.cyderia.ydt.library.model.Result;
import com.cyderia.ydt.model.WaybillCancel;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WaybillAPI {

    /**
     * 运单取消流程列表
     */
    @POST("/api/query/api_waybill_cancel?field=id&order=desc")
    Call<Result<PageResult<WaybillCancel>>> waybillCancelList(
            @Query("query_waybill_id") String waybillId
    );

    /**
     * 运单取消状态
     */
    @POST("/api/query/api_waybill_cancel_status_record?field=id&order=asc")
    Call<Result<PageResult<Record>>> waybillCancelRecordList(
            @Query("query_waybill_id") String waybillId
    );


    /**
     * 运单状态刷新
     */
    @POST("/api/doUpdate/api_waybill_status")
    Call<Result<Void>> updateWaybillStatus(
            @Query("waybill_id") String waybillId,
            @Query("waybill_status") int waybillStatus
    );


    /**
     * 运单记录列表
     */
    @POST("/api/query/api_waybill_status_record?field=id&order=asc")
    Call<Result<PageResult<Record>>> waybillRecordList(
            @Query("query_waybill_id") String waybillId
    );

}
