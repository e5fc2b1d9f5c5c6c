/*
 * Retrofit service. Each method is a GET relative to the base URL with its @Query arguments
 * appended as parameters, and the Observable it returns emits the Gson-parsed body once.
 */
package com.peltavan.pcg.http;

import com.peltavan.pcg.ui.home.bean.ExerciseRoomBean;
import com.peltavan.pcg.ui.home.bean.HomeBean;
import com.peltavan.pcg.ui.home.bean.ProductInfoBean;
import com.peltavan.pcg.ui.home.bean.RoomRecordBean;
import com.peltavan.pcg.ui.main.bean.AdvertisementBean;
import com.peltavan.pcg.ui.treasure.bean.BuildListBean;
import com.peltavan.pcg.ui.treasure.bean.DonationListBean;
import com.peltavan.pcg.ui.treasure.bean.IceHouseSquareBean;
import com.peltavan.pcg.ui.treasure.bean.TreasureCreateBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

public interface HttpApis {
    /**
     * For example, indexNew("10", "app") requests index/new?size=10&channel=app.
     */
    @GET("index/new")
    Observable<HomeBean> indexNew(@Query("size") String size, @Query("channel") String channel);

    /**
     * Like index/new but filtered by label; size is passed as text, not as a number.
     */
    @GET("index")
    Observable<HomeBean> index(@Query("labelId") String labelId, @Query("size") String size,
                               @Query("channel") String channel);

    /**
     * type picks which set of advertisements is returned; the body is a list.
     */
    @GET("advertisement")
    Observable<List<AdvertisementBean>> getAdvertisement(@Query("type") int type);

    @GET("practice/enterRoom")
    Observable<ExerciseRoomBean> getPracticeEnterRoom(@Query("userId") String userId);

    @GET("room/record")
    Observable<List<RoomRecordBean>> roomRecord(@Query("roomId") String roomId);

    @GET("product/info")
    Observable<ProductInfoBean> productInfo(@Query("productId") int productId);

    /**
     * The body is a JSON array of arrays, parsed as nested lists.
     */
    @GET("iceHouse/square")
    Observable<List<List<IceHouseSquareBean>>> iceHouseSquare();

    @GET("iceHouse/home")
    Observable<TreasureCreateBean> iceHouseHome();

    @GET("iceHouse/product")
    Observable<ProductInfoBean> iceHouseProduct(@Query("iceHouseId") String iceHouseId);

    /**
     * page and pageSize are sent as given; the server does the paging itself.
     */
    @GET("iceHouse/buildRecord")
    Observable<BuildListBean> buildRecords(@Query("iceHouseId") String iceHouseId, @Query("page") int page,
                                           @Query("pageSize") int pageSize);

    /**
     * Paged the same way as buildRecords.
     */
    @GET("iceHouse/donationRecord")
    Observable<DonationListBean> donationRecords(@Query("iceHouseId") String iceHouseId, @Query("page") int page,
                                                 @Query("pageSize") int pageSize);
}
