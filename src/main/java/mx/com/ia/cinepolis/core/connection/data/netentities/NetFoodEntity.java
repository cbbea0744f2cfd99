/*
 * Wraps FoodService calls for food routes, cinemas, deals, festival deals and the downloadable
 * food database. Most methods unwrap a Retrofit Response into its body and turn non-2xx replies
 * into onError through ResponseUtils.processErrorResponse. getDataBase differs: it streams the raw
 * ResponseBody into a SQLite file in the app's database directory, then emits whether that write
 * succeeded. A failed disk write therefore shows up as false in onNext rather than as an error.
 * The only state is the service reference set in the constructor.
 */
package mx.com.ia.cinepolis.core.connection.data.netentities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import mx.com.ia.cinepolis.core.connection.data.entities.FoodEntity;
import mx.com.ia.cinepolis.core.connection.data.interfaces.FoodService;
import mx.com.ia.cinepolis.core.connection.data.utils.ResponseUtils;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.DataBaseVersionResponse;
import mx.com.ia.cinepolis.core.models.api.responses.Route;
import mx.com.ia.cinepolis.core.models.api.responses.deals.DealsResponse;
import mx.com.ia.cinepolis.core.utils.AppUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

public class NetFoodEntity implements FoodEntity{


    /**
     * Set only by the constructor and used by every request method here.
     */
    private FoodService foodService;

    public NetFoodEntity(FoodService foodService) { this.foodService = foodService; }

    @Override
    public Observable<List<Route>> getRoutes(String cinemaId) {
        final Observable<Response<List<Route>>> call = foodService.getRoutes(cinemaId);
        return call
                .flatMap(response->{
                    if (response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error( ResponseUtils.processErrorResponse(response) );
                });
    }

    @Override
    public Observable<List<Cinema>> getCinemasAlimentos(String latLng, String fecha) {
        // The parameters arrive as (latLng, fecha), but the service receives fecha first and
        // latLng second, followed by the fixed values "all" and true.
        final Observable<Response<List<Cinema>>>call=foodService.getCinemasAlimentos(fecha,latLng,"all",true);
        return call.flatMap(response->{
            if(response.isSuccessful()) return Observable.just(response.body());
            else return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<Boolean> getDataBase(String cinema, String userId, String version) {
        // Requests a raw ResponseBody, so the file bytes are not parsed by a converter and can be
        // streamed to disk.
        final Observable<Response<ResponseBody>>call=foodService.getDataBase(cinema, userId,version);
        return call.flatMap(response->{
            // The write runs inside flatMap, on whichever scheduler delivers the network result.
            // Its true or false outcome comes back as a normal item.
            if(response.isSuccessful()) return Observable.just(writeResponseBodyToDisk(response.body()));
            else return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<DataBaseVersionResponse> getDataBaseVersion(String cinema, String userId) {
        final Observable<Response<DataBaseVersionResponse>> call = foodService.getDataBaseVersion(cinema, userId);
        return call
                .flatMap(response->{
                    if (response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error( ResponseUtils.processErrorResponse(response) );
                });
    }

    @Override
    public Observable<DealsResponse> getDeals(String cinema) {
        final Observable<Response<DealsResponse>>call=foodService.getDeals(cinema);
        return call.flatMap(response->{
            if(response.isSuccessful()) return Observable.just(response.body());
            else return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<DealsResponse> getMovieFestivalDeals(String cinemaId) {
        final Observable<Response<DealsResponse>> call = foodService.getMovieFestivalDeals(cinemaId);

        return call
                .flatMap(response->{
                    if(response.isSuccessful()) return Observable.just(response.body());
                    else return Observable.error(ResponseUtils.processErrorResponse(response));
                });
    }

    // Saves the downloaded food database into the app's database directory.
    private Boolean writeResponseBodyToDisk(ResponseBody body) {
        // Any IOException from creating or opening the file, or rethrown from the copy loop, lands
        // in the outer catch and yields false.
        try {
            // Uses a 4096-byte buffer. read may fill less, so a 10000-byte body could arrive as
            // 4096, 4096 and 1808, and only the bytes actually read are written.
            byte[] fileReader = new byte[4096];

            // getDatabasePath resolves the fixed name inside the app's database directory, so each
            // download targets the same file.
            File databaseFile = AppUtils.getInstance().getApplicationContext().getDatabasePath("alimentos_cinepolis.sqlite");
            // createNewFile returns false without error when the file exists. The FileOutputStream
            // below then truncates it, so old contents never mix with the new download.
            databaseFile.createNewFile();

            FileOutputStream outputStream = new FileOutputStream(databaseFile);
            InputStream inputStream = body.byteStream();
            boolean written = false;

            try {
                while (true) {
                    int read = inputStream.read(fileReader);
                    // -1 marks the end of the stream and is the loop's only normal exit.
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    outputStream.flush();
                }

                outputStream.flush();
                outputStream.close();
                // Set only after close succeeds, so the finally block can tell a complete copy
                // from a partial one.
                written = true;
            } finally {
                // The response body is closed on both the success and failure paths, which
                // releases the underlying HTTP resources.
                body.close();
                // On failure, closes the output quietly and deletes the partial file so no
                // truncated database is left behind. The original exception still propagates to
                // the outer catch.
                if (!written) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                    databaseFile.delete();
                }
            }

            // Reached only when written is true, because any exception in the copy skips this
            // line.
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
