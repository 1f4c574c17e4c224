/*
 * Declares the vigilance endpoints; Retrofit resolves the two paths without a leading slash
 * against the base URL's path, and the slash-prefixed one against the host root.
 */
package com.caldabex.inm.managers.vigilance;

import com.caldabex.inm.models.GovernorateVigilance;
import com.caldabex.inm.models.VigilanceDetail;
import com.caldabex.inm.models.VigilanceValidity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface VigilanceApiService {

    @GET("api/drupal/vigilance/filtre/27h")
    Call<List<GovernorateVigilance>> getVigilanceState();

    @GET("api/drupal/mobile/vigilance-detail/27h/{governorate_code}")
    Call<List<VigilanceDetail>> getVigilanceDetail(@Path("governorate_code") String governorateCode);

    @GET("/api/drupal/mobile/vigillancezonessaisipdf")
    Call<VigilanceValidity> getVigilanceValidity();
}
