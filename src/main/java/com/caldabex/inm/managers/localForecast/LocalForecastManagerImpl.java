/*
 * Implements LocalForecastManager over LocalForecastApiService: each method creates a new Call and
 * enqueues it with a BaseCallback that forwards to the caller's callback. fetchAllLocalPrevision
 * is the only method that transforms its inputs; it formats the Date with a shared utility and
 * takes the slot's id. The anonymous BaseCallback subclasses either override onResponse only to
 * call super or override nothing, so every request is handled as a plain BaseCallback would handle
 * it.
 */
package com.caldabex.inm.managers.localForecast;

import android.content.Context;

import com.caldabex.inm.managers.ws.BaseCallback;
import com.caldabex.inm.managers.ws.RestApiCallback;
import com.caldabex.inm.models.DelegationLocalForecast;
import com.caldabex.inm.models.DelegationLocalForecastPerDay;
import com.caldabex.inm.models.RepositoryResponse;
import com.caldabex.inm.models.TimeSlot;
import com.caldabex.inm.util.Utils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LocalForecastManagerImpl implements LocalForecastManager {

    private Context context;
    private Retrofit retrofit;
    /**
     * A class-level value that starts at "-1"; it is shared by all instances and can be read
     * without one.
     */
    public static String CURRENT_TIME_SLOT = "-1";

    private LocalForecastApiService localForecastApiService;

    public LocalForecastManagerImpl(Context context, Retrofit retrofit, LocalForecastApiService localForecastApiService) {
        this.context = context;
        this.retrofit = retrofit;
        this.localForecastApiService = localForecastApiService;
    }

    /**
     * Fetch all time slots of a one value day
     *
     * @param callback
     */
    @Override
    public void fetchTimeSlots(final RestApiCallback<List<TimeSlot>> callback) {
        // Because onResponse calls super and adds nothing after it, this subclass behaves like a
        // plain BaseCallback.
        localForecastApiService.getDayTimeSlots().enqueue(new BaseCallback<List<TimeSlot>>(callback) {
            @Override
            public void onResponse(@NotNull Call<List<TimeSlot>> call, @NotNull Response<List<TimeSlot>> response) {
                super.onResponse(call, response);

            }
        });
    }

    /**
     * Fetch all prevision local depending date and time slot
     *
     * @param date
     * @param timeSlot
     */
    @Override
    public void fetchAllLocalPrevision(final RestApiCallback<Map<String, List<DelegationLocalForecast>>> callback, Date date, TimeSlot timeSlot) {
        // The date is formatted by the Utils helper, so the path segment takes whatever form that
        // helper produces.
        String _date = Utils.formatDateAsForecastParam(date);
        // If timeSlot is null, this line throws a NullPointerException before any request is made,
        // and the callback is never invoked.
        String _timeSlot = timeSlot.getId();
        localForecastApiService.getAllLocalPrevision(_date, _timeSlot)
                .enqueue(new BaseCallback<>(callback));
    }

    /**
     * get number of days to display
     *
     * @param callback
     */
    @Override
    public void fetchDaysNumber(final RestApiCallback<Integer> callback) {
        localForecastApiService.getDaysNumber()
                .enqueue(new BaseCallback<Integer>(callback) {
                    @Override
                    public void onResponse(@NotNull Call<Integer> call, @NotNull Response<Integer> response) {
                        super.onResponse(call, response);
                    }
                });
    }

    /**
     * get all delegation for localforecast side
     *
     * @param callback
     */
    @Override
    public void getAllDelegationForecast(RestApiCallback<RepositoryResponse> callback) {
        // The empty braces create an anonymous subclass with no overrides, which behaves the same
        // as the base class.
        localForecastApiService.getAllDelegations().enqueue(new BaseCallback<RepositoryResponse>(callback) {
        });
    }

    /**
     * get local forecast for specific delegation
     *
     * @param delegationCode
     * @param callback
     */
    @Override
    public void getSpecificDelegationForecast(RestApiCallback<List<DelegationLocalForecastPerDay>> callback, String delegationCode) {
        // The delegation code becomes a path segment after Retrofit's URL encoding.
        localForecastApiService.getLocalForecastForSpecificDelegation(delegationCode)
                .enqueue(new BaseCallback<>(callback));
    }

    /**
     * get local forecast for specific delegation and given date
     *
     * @param date
     * @param delegationCode
     * @param callback
     */
    @Override
    public void getLocalForecastForSpecificDelegationDate(RestApiCallback<List<DelegationLocalForecastPerDay>> callback, String date, String delegationCode) {
        // Here the date is a String used as given, unlike fetchAllLocalPrevision, which formats a
        // Date itself.
        localForecastApiService.getLocalForecastForSpecificDelegationDate(date, delegationCode).enqueue(new BaseCallback<>(callback));
    }
}
