package com.cyderia.ydt.library.common.util;

import android.content.Context;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.services.core.LatLonPoint;
import com.cyderia.ydt.library.common.store.CommonStore;
import com.cyderia.ydt.library.model.OrderPlace;

public class AmapUtils {


    /**
     * Only forwards to satrtAmap.
     */
    public static  void  getInstence(Context context, OrderPlace startPlace, OrderPlace endlace){
                satrtAmap(context,startPlace,endlace);
    }


    /**
     * Shows a toast and returns when either place is missing. Coordinates come from the place
     * strings through NumberUtils.parseDoubleSafe.
     */
    public static void  satrtAmap(Context context, OrderPlace startPlace, OrderPlace endPlace){
        if(startPlace == null || endPlace == null){
            Toast.makeText(context, "\u83b7\u53d6\u5730\u5740\u5931\u8d25", Toast.LENGTH_LONG).show();
            return;
        }
        Poi start = new Poi(startPlace.getPlace(), new LatLng(NumberUtils.parseDoubleSafe(startPlace.getLat()), NumberUtils.parseDoubleSafe(startPlace.getLng())), "");  //第三个参数是POI id
        Poi end = new Poi(endPlace.getPlace(), new LatLng(NumberUtils.parseDoubleSafe(endPlace.getLat()), NumberUtils.parseDoubleSafe(endPlace.getLng())), "");

        // No waypoint is passed, and the route page opens with the application context.
        AmapNaviPage.getInstance().showRouteActivity(context.getApplicationContext(), new AmapNaviParams(start, null, end, AmapNaviType.DRIVER), null);

    }



    /**
     * Starts from the location stored in CommonStore. When either stored coordinate is missing,
     * nothing happens and the user gets no feedback.
     */
    public static void toPlace(Context context, OrderPlace orderPlace) {
        String  latitud  = CommonStore.get().getStringPreference("latitude",null) ;
        String  longitud  = CommonStore.get().getStringPreference("longitude",null);
        if(Utils.isNotEmpty(latitud)&& Utils.isNotEmpty(longitud)){
            // A bad stored coordinate or a null orderPlace ends in this catch and is only logged.
            try {
                double lt =  Double.parseDouble(latitud);
                double ln = Double.parseDouble(longitud);
                LatLonPoint from = new LatLonPoint(lt,
                        ln);
                Poi start = new Poi("", new LatLng(lt,ln), "");
                Poi end = new Poi(orderPlace.getPlace(), new LatLng(NumberUtils.parseDoubleSafe(orderPlace.getLat()), NumberUtils.parseDoubleSafe(orderPlace.getLng())), "");
                AmapNaviPage.getInstance().showRouteActivity(context.getApplicationContext(), new AmapNaviParams(start, null, end, AmapNaviType.DRIVER), null);
            }catch (Exception e){
                LogUtils.e("ethan","\u5bfc\u822a\u5931\u8d25\uff1a"+"e="+e.getMessage());
            }


        }
    }

}
