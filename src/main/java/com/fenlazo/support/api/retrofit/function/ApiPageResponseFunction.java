/*
 * Maps a paged API response to its item list. It records the server time, throws ApiException for
 * a response that is not a success, and otherwise returns the data's list, or a new empty list
 * when data is null.
 */
package com.fenlazo.support.api.retrofit.function;

import com.fenlazo.support.api.retrofit.exception.ApiException;
import com.fenlazo.support.api.retrofit.response.ApiPageResponse;
import com.fenlazo.support.utils.LorlavexSystem;

import io.reactivex.functions.Function;

import java.util.ArrayList;

public class ApiPageResponseFunction<T> implements Function<ApiPageResponse<T>, ArrayList<T>> {

    @Override
    public ArrayList<T> apply(ApiPageResponse<T> response) throws Exception {
        // The time is recorded before the success check, so failed responses update it too.
        LorlavexSystem.setCurrentServerTimeMillis(response.getReponseTime());

        if (!response.isSuccess()) {
            throw new ApiException(response);
        }

        ApiPageResponse.Data<T> data = response.getData();
        if (data != null) {
            return data.getList();
        }

        return new ArrayList<T>();
    }
}
