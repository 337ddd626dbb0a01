/*
 * Holds a call's outcome as either a successful payload or a network or API failure with an
 * integer code, tagged by ResultType; callers build it via the static factories or constructors
 * and check the is methods before reading getData.
 */
package com.galbevik.base.util;

/**
 * Description:
 * 封装响应实体，便于解析
 */

@SuppressWarnings("unused")
public class ApiResult<T> {
    /**
     * Stays null for both error types, so getData returns null unless the result was built as a
     * success.
     */
    private T response = null;
    public ResultType type ;
    public int code ;
    /**
     * Only the three-argument constructor sets this; the factories leave it null.
     */
    public String errorMsg;

    public enum ResultType {
        SUCCESS, NET_ERROR, API_ERROR
    }

    public static <T> ApiResult<T> success(T tRootBean) {
        return new ApiResult<>(tRootBean);
    }

    public static <T> ApiResult<T> apiError(int code) {
        return new ApiResult<>(ResultType.API_ERROR , code);
    }

    public static <T> ApiResult<T> netError(int code) {
        return new ApiResult<>(ResultType.NET_ERROR , code);
    }


    public ApiResult(T tResponse) {
        response = tResponse;
        type = ResultType.SUCCESS;
    }

    public ApiResult(ResultType resultType, int code) {
        type = resultType;
        this.code = code;
    }

    public ApiResult(ResultType resultType, int code , String errorMsg) {
        type = resultType;
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public T getData() {
        return response;
    }


    public boolean isApiError() {
        return type == ResultType.API_ERROR;
    }

    public boolean isNetError() {
        return type == ResultType.NET_ERROR;
    }

    public boolean isSuccess() {
        return type == ResultType.SUCCESS;
    }

    /**
     * Unlike isSuccess, this is false for success(null).
     */
    public boolean isLoadSuccess() {
        return isSuccess() && response != null;
    }
}
