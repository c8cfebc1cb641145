/*
 * Declares the client side of an HTTP API as a Retrofit interface. Retrofit builds the
 * implementation and turns each abstract method into one request. The annotations fix the verb and
 * the path, and say whether arguments go out as a serialized @Body, form fields, path segments or
 * a whole @Url. Under Retrofit's RxJava 2 adapter, nothing is sent until the returned Observable
 * is subscribed, and each subscription sends its own request. The default methods at the end build
 * no request of their own: they forward to annotated methods under other names, so several names
 * reach one endpoint. The interface holds no state between calls, so values that later requests
 * need, such as a basket key or session id, must be carried by the caller.
 */
package api;

import com.jalmevel.corendonairlines.model.Airport;
import com.jalmevel.corendonairlines.model.AirportRequest;
import com.jalmevel.corendonairlines.model.DefaultActionResult;
import com.jalmevel.corendonairlines.model.FlightDatesResponse;
import com.jalmevel.corendonairlines.model.FlightSearchRequest;
import com.jalmevel.corendonairlines.model.FlightSearchResponse;
import com.jalmevel.corendonairlines.model.PnrSurnameRequest;
import com.jalmevel.corendonairlines.model.TokenResponse;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryActionResponse;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryBasketDetail;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryCreateBasketRequest;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryCreateBasketResponse;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryCreateBasketWithPnrRequest;
import com.jalmevel.corendonairlines.model.ancillary.ServiceListRequest;
import com.jalmevel.corendonairlines.model.ancillary.SpecialServiceListRequest;
import com.jalmevel.corendonairlines.model.ancillary.baggage.BaggageAddRequest;
import com.jalmevel.corendonairlines.model.ancillary.baggage.BaggageCancelRequest;
import com.jalmevel.corendonairlines.model.ancillary.baggage.BaggageListResponse;
import com.jalmevel.corendonairlines.model.ancillary.meal.MealAddRequest;
import com.jalmevel.corendonairlines.model.ancillary.meal.MealCancelRequest;
import com.jalmevel.corendonairlines.model.ancillary.meal.MealListResponse;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatAddRequest;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatCancelRequest;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatListResponse;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceAddRequest;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceCancelRequest;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceListResponse;
import com.jalmevel.corendonairlines.model.banner.Banner;
import com.jalmevel.corendonairlines.model.banner.BannerRequest;
import com.jalmevel.corendonairlines.model.banner.Campaign;
import com.jalmevel.corendonairlines.model.banner.CampaignDetailRequest;
import com.jalmevel.corendonairlines.model.banner.CampaignsRequest;
import com.jalmevel.corendonairlines.model.banner.CampaignsResponse;
import com.jalmevel.corendonairlines.model.basket.BasketCreateRequest;
import com.jalmevel.corendonairlines.model.basket.BasketCreateResponse;
import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.model.basket.BasketDetailRequest;
import com.jalmevel.corendonairlines.model.basket.BasketTravellerUpdateRequest;
import com.jalmevel.corendonairlines.model.booking.BasicExchangeRequest;
import com.jalmevel.corendonairlines.model.booking.BasicExchangeResponse;
import com.jalmevel.corendonairlines.model.booking.BookingBalance;
import com.jalmevel.corendonairlines.model.booking.BookingBalanceRequest;
import com.jalmevel.corendonairlines.model.booking.BookingCreateRequest;
import com.jalmevel.corendonairlines.model.booking.BookingCreateResponse;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.model.booking.BookingHtmlRequest;
import com.jalmevel.corendonairlines.model.booking.EmergencyContact;
import com.jalmevel.corendonairlines.model.booking.FinanceRequest;
import com.jalmevel.corendonairlines.model.booking.FinanceResponse;
import com.jalmevel.corendonairlines.model.booking.PayRemainingRequest;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingModifyRequest;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingModifyResponse;
import com.jalmevel.corendonairlines.model.bookingmodify.CancelBookingRequest;
import com.jalmevel.corendonairlines.model.bookingmodify.CancelBookingResponse;
import com.jalmevel.corendonairlines.model.calendar.MonthlyPriceRequest;
import com.jalmevel.corendonairlines.model.calendar.MonthlyPriceResponse;
import com.jalmevel.corendonairlines.model.changeflight.FlightModifiedPrice;
import com.jalmevel.corendonairlines.model.changeflight.FlightModifyAddTravellerRequest;
import com.jalmevel.corendonairlines.model.changeflight.FlightModifyAllInfo;
import com.jalmevel.corendonairlines.model.changeflight.FlightModifyCreateResponse;
import com.jalmevel.corendonairlines.model.changeflight.FlightModifyPriceRequest;
import com.jalmevel.corendonairlines.model.changeflight.ModifyFlightComplete;
import com.jalmevel.corendonairlines.model.checkin.CheckInApiUpdateRequest;
import com.jalmevel.corendonairlines.model.checkin.CheckInCreateRequest;
import com.jalmevel.corendonairlines.model.checkin.CheckInGetResponse;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;
import com.jalmevel.corendonairlines.model.checkin.OnlineCheckInAirport;
import com.jalmevel.corendonairlines.model.checkin.SendBoardingPassEmailRequest;
import com.jalmevel.corendonairlines.model.checkin.SendBoardingPassEmailResult;
import com.jalmevel.corendonairlines.model.coupon.CouponApplyResponse;
import com.jalmevel.corendonairlines.model.flight.FlightPrice;
import com.jalmevel.corendonairlines.model.namechange.NameChangeAvailabilityRequest;
import com.jalmevel.corendonairlines.model.namechange.NameChangeAvailabilityResponse;
import com.jalmevel.corendonairlines.model.namechange.NameChangeRequest;
import com.jalmevel.corendonairlines.model.namechange.NameChangeResponse;
import com.jalmevel.corendonairlines.model.news.News;
import com.jalmevel.corendonairlines.model.news.NewsDetailRequest;
import com.jalmevel.corendonairlines.model.news.NewsRequest;
import com.jalmevel.corendonairlines.model.procat.CallAgentRequest;
import com.jalmevel.corendonairlines.model.reservation.Reservation;
import com.jalmevel.corendonairlines.model.reservation.RetrieveSearchResponse;
import com.jalmevel.corendonairlines.model.user.CommunicationEmail;
import com.jalmevel.corendonairlines.model.user.CommunicationPhone;
import com.jalmevel.corendonairlines.model.user.CommunicationResponse;
import com.jalmevel.corendonairlines.model.user.CreateUser;
import com.jalmevel.corendonairlines.model.user.CreateUserResponse;
import com.jalmevel.corendonairlines.model.user.EmailOtpRequest;
import com.jalmevel.corendonairlines.model.user.ForgotPasswordRequest;
import com.jalmevel.corendonairlines.model.user.OtpRequest;
import com.jalmevel.corendonairlines.model.user.SimpleResultFromNonAPI;
import com.jalmevel.corendonairlines.model.user.UpdatePasswordRequest;
import com.jalmevel.corendonairlines.model.user.User;
import com.jalmevel.corendonairlines.model.voucher.Voucher;
import com.jalmevel.corendonairlines.model.voucher.VoucherAddRequest;
import com.jalmevel.corendonairlines.model.voucher.VoucherDetail;
import com.jalmevel.corendonairlines.model.voucher.VoucherRemove;
import com.jalmevel.corendonairlines.model.voucher.VoucherSelection;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Retrofit interface. Each method describes one HTTP call and returns an Observable of the decoded body.
 * Paths without a leading slash are resolved against the configured base URL, so changing that
 * base URL's path moves every annotated endpoint at once.
 */
public interface ApiService {

    // ============================================
    // AUTH
    // ============================================

    @FormUrlEncoded
    @POST("oauth2/token")
    Observable<TokenResponse> getToken(
            @Field("grant_type") String grantType,
            @Field("username") String username,
            @Field("password") String password,
            @Field("scope") String scope
    );

    // ============================================
    // USER / PROFILE
    // ============================================

    @POST("api/user/profile/emailverificationcreate")
    Observable<CreateUserResponse> createUserByEmailOtp(@Body EmailOtpRequest request);

    /**
     * Returns the same CreateUserResponse type as the email verification call above, with the
     * OtpRequest written as the request body by the registered converter.
     */
    @POST("api/user/profile/smsverificationcreate")
    Observable<CreateUserResponse> createUserBySmsOtp(@Body OtpRequest request);

    /**
     * Both quick-create calls send the same CreateUser body and only the path differs, so the
     * email or SMS route is chosen by which method is called, not by a field in the model.
     */
    @POST("api/user/profile/emailquickcreatev2")
    Observable<CreateUserResponse> createUserByEmail(@Body CreateUser model);

    /**
     * Shares its body and response types with createUserByEmail, so a change to CreateUser affects
     * both endpoints.
     */
    @POST("api/user/profile/smsquickcreate")
    Observable<CreateUserResponse> createUserBySms(@Body CreateUser model);

    /**
     * Takes no argument, so nothing in this call itself selects whose profile comes back.
     */
    @GET("api/user/profile/get")
    Observable<User> getUserProfile();

    /**
     * Posts the whole User model back and decodes the reply into the nested AncillaryActionResult
     * type, which many of the update calls below also use.
     */
    @POST("api/user/customer/update")
    Observable<AncillaryActionResponse.AncillaryActionResult> updateCustomer(@Body User model);

    /**
     * Decodes into DefaultActionResult, not the AncillaryActionResult of updateCustomer just
     * above, so result checks written against one type do not apply to the other.
     */
    @POST("api/user/profile/changepassword")
    Observable<DefaultActionResult> changePassword(@Body UpdatePasswordRequest request);

    @POST
    Observable<SimpleResultFromNonAPI> forgotPassword(
            @Url String url,
            @Body ForgotPasswordRequest model
    );

    // ============================================
    // COMMUNICATION CHANNEL
    // ============================================

    @FormUrlEncoded
    @POST("api/communicationchannel/emailset")
    Observable<CommunicationResponse> setCommunicationEmail(
            @Field("Email") String email,
            @Field("PermissionValue") boolean permission
    );

    /**
     * Both booleans become form text through Retrofit's string conversion, for example true or
     * false; the Java parameter smsSms fills the SMSPermission field and call fills
     * CallPermission.
     */
    @FormUrlEncoded
    @POST("api/communicationchannel/phoneset")
    Observable<CommunicationResponse> setCommunicationPhone(
            @Field("PhoneNumber") String phoneNumber,
            @Field("SMSPermission") boolean smsSms,
            @Field("CallPermission") boolean call
    );

    @FormUrlEncoded
    @POST("api/communicationchannel/emailsearch")
    Observable<CommunicationEmail> searchCommunicationEmail(@Field("Value") String value);

    /**
     * The same one-field form as the email search, but the reply decodes into CommunicationPhone.
     */
    @FormUrlEncoded
    @POST("api/communicationchannel/phonesearch")
    Observable<CommunicationPhone> searchCommunicationPhone(@Field("Value") String value);

    // ============================================
    // BASKET
    // ============================================

    @POST("api/basket/get")
    Observable<BasketDetail> getBasket(@Body BasketDetailRequest request);

    /**
     * Reports back with AncillaryActionResult rather than the updated basket, so reading the
     * basket again takes a separate getBasket call.
     */
    @POST("api/basket/traveller/update")
    Observable<AncillaryActionResponse.AncillaryActionResult> updateBasketTraveller(@Body BasketTravellerUpdateRequest request);

    // ============================================
    // FLIGHT MODIFY
    // ============================================

    @POST("api/flightmodify/complate")
    Observable<BookingCreateResponse> completeFlightModify(@Body ModifyFlightComplete request);

    /**
     * Lives under api/flight rather than api/flightmodify like its neighbours, and the reply is a
     * JSON array decoded into an ArrayList of FlightModifiedPrice.
     */
    @POST("api/flight/modifyprice")
    Observable<ArrayList<FlightModifiedPrice>> getModifiedFlightPrice(@Body FlightModifyPriceRequest request);

    /**
     * Sends the added traveller as a JSON body and answers with the shared AncillaryActionResult.
     */
    @POST("api/flightmodify/addtraveller")
    Observable<AncillaryActionResponse.AncillaryActionResult> addFlightModifyTraveller(@Body FlightModifyAddTravellerRequest request);

    /**
     * Reads a modification by its SessionID form field, with LanguageCode sent alongside it; a
     * null for either is dropped from the form.
     */
    @FormUrlEncoded
    @POST("api/flightmodify/get")
    Observable<FlightModifyAllInfo> getFlightModifyInfo(
            @Field("SessionID") String sessionId,
            @Field("LanguageCode") String languageCode
    );

    /**
     * TransactionSource is a primitive int, so unlike the two string fields it cannot be null and
     * is present in every request as decimal text.
     */
    @FormUrlEncoded
    @POST("api/flightmodify/create")
    Observable<FlightModifyCreateResponse> createFlightModify(
            @Field("Pnr") String pnr,
            @Field("CurrencyCode") String currencyCode,
            @Field("TransactionSource") int transactionSource
    );

    // ============================================
    // CHECK-IN
    // ============================================

    @POST("api/flight/checkin/checkbysurname/")
    Observable<CheckInWithPnrResponse> checkInByPnr(@Body AncillaryCreateBasketWithPnrRequest request);

    /**
     * The trailing slash is part of the path and is sent as written; the check-in paths mix forms
     * with and without it, so each string must be kept exactly.
     */
    @POST("api/flight/checkin/create/")
    Observable<AncillaryActionResponse.AncillaryActionResult> createCheckIn(@Body CheckInCreateRequest request);

    /**
     * Uses the same SessionID and LanguageCode form pair as getFlightModifyInfo, but under the
     * check-in path, and decodes into CheckInGetResponse.
     */
    @FormUrlEncoded
    @POST("api/flight/checkin/get")
    Observable<CheckInGetResponse> getCheckIn(
            @Field("SessionID") String sessionId,
            @Field("LanguageCode") String languageCode
    );

    /**
     * A JSON body sent to a path that ends in a slash, answered with the shared
     * AncillaryActionResult.
     */
    @POST("api/flight/checkin/apisupdate/")
    Observable<AncillaryActionResponse.AncillaryActionResult> updateCheckInApis(@Body CheckInApiUpdateRequest request);

    @GET
    Observable<List<OnlineCheckInAirport>> getOnlineCheckInAirports(@Url String url);

    @POST
    Observable<SendBoardingPassEmailResult> sendBoardingPassEmail(
            @Url String url,
            @Body SendBoardingPassEmailRequest model
    );

    /**
     * Retrofit's built-in response converters only cover ResponseBody and Void, so a String result
     * depends on the converter factories registered with the Retrofit instance.
     */
    @FormUrlEncoded
    @POST("api/output/getboardinghtml")
    Observable<String> getBoardingPassHtml(@Field("TravellerCheckinKey") String checkinKey);

    // ============================================
    // COMPLATE (checkout)
    // ============================================

    @FormUrlEncoded
    @POST("api/flight/checkin/complate")
    Observable<AncillaryActionResponse.AncillaryActionResult> completeCheckIn(
            @Field("SessionID") String sessionId
    );

    // ============================================
    // ANCILLARY
    // ============================================

    @POST("api/ancillary/basket/create")
    Observable<AncillaryCreateBasketResponse> createAncillaryBasket(@Body AncillaryCreateBasketRequest request);

    /**
     * Posts the same AncillaryCreateBasketRequest type as createAncillaryBasket, but the reply
     * decodes into AncillaryBasketDetail instead of a create response.
     */
    @POST("api/ancillary/basket/detail")
    Observable<AncillaryBasketDetail> getAncillaryBasketDetail(@Body AncillaryCreateBasketRequest request);

    /**
     * Takes the PNR-and-surname request type that checkInByPnr also sends, so one filled request
     * object fits both calls.
     */
    @POST("api/ancillary/basket/createwithpnrandsurname")
    Observable<AncillaryCreateBasketResponse> createAncillaryBasketWithPnr(@Body AncillaryCreateBasketWithPnrRequest request);

    /**
     * Also takes AncillaryCreateBasketWithPnrRequest, and its reply shares the
     * AncillaryBasketDetail type with getAncillaryBasketDetail.
     */
    @POST("api/flight/booking/detailwithpnrandsurnameforancillary/")
    Observable<AncillaryBasketDetail> getAncillaryBookingDetail(@Body AncillaryCreateBasketWithPnrRequest request);

    // Seat

    @POST("api/ancillary/seat/list")
    Observable<SeatListResponse> getSeatList(@Body ServiceListRequest request);

    /**
     * The add and cancel calls for seats, baggage, meals and special services all return the outer
     * AncillaryActionResponse, not the nested AncillaryActionResult that the basket, check-in and
     * voucher updates use.
     */
    @POST("api/ancillary/basket/seat/add")
    Observable<AncillaryActionResponse> addSeat(@Body SeatAddRequest request);

    /**
     * Cancelling takes its own SeatCancelRequest type, separate from SeatAddRequest.
     */
    @POST("api/ancillary/basket/seat/cancel")
    Observable<AncillaryActionResponse> cancelSeat(@Body SeatCancelRequest request);

    // Baggage

    @POST("api/ancillary/baggage/list")
    Observable<BaggageListResponse> getBaggageList(@Body ServiceListRequest request);

    /**
     * Follows the seat pattern: a list call with ServiceListRequest, then add and cancel calls
     * with their own request types.
     */
    @POST("api/ancillary/basket/baggage/add")
    Observable<AncillaryActionResponse> addBaggage(@Body BaggageAddRequest request);

    /**
     * Baggage cancel uses BaggageCancelRequest and returns AncillaryActionResponse.
     */
    @POST("api/ancillary/basket/baggage/cancel")
    Observable<AncillaryActionResponse> cancelBaggage(@Body BaggageCancelRequest request);

    // Meal

    @POST("api/ancillary/meal/list")
    Observable<MealListResponse> getMealList(@Body ServiceListRequest request);

    /**
     * Meal add sends a MealAddRequest body and returns AncillaryActionResponse, as seat and
     * baggage add do.
     */
    @POST("api/ancillary/basket/meal/add")
    Observable<AncillaryActionResponse> addMeal(@Body MealAddRequest request);

    /**
     * Meal cancel mirrors the seat and baggage cancel calls, with its own MealCancelRequest type.
     */
    @POST("api/ancillary/basket/meal/cancel")
    Observable<AncillaryActionResponse> cancelMeal(@Body MealCancelRequest request);

    // Special Services

    @POST("api/ancillary/specialservice/list")
    Observable<SpecialServiceListResponse> getSpecialServiceList(@Body SpecialServiceListRequest request);

    /**
     * Posts to the same list path as getSpecialServiceList, but with the ServiceListRequest body
     * that the seat, baggage and meal lists use. Both decode into SpecialServiceListResponse, so
     * the server receives whichever fields each request type serializes.
     */
    @POST("api/ancillary/specialservice/list")
    Observable<SpecialServiceListResponse> getSpecialServices(@Body ServiceListRequest request);

    /**
     * Special-service add sends SpecialServiceAddRequest and returns AncillaryActionResponse.
     */
    @POST("api/ancillary/basket/specialservice/add")
    Observable<AncillaryActionResponse> addSpecialService(@Body SpecialServiceAddRequest request);

    /**
     * Special-service cancel uses SpecialServiceCancelRequest, again with AncillaryActionResponse.
     */
    @POST("api/ancillary/basket/specialservice/cancel")
    Observable<AncillaryActionResponse> cancelSpecialService(@Body SpecialServiceCancelRequest request);

    // Emergency Contact

    @POST("api/basket/relative/save")
    Observable<AncillaryActionResponse> saveEmergencyContact(@Body EmergencyContact contact);

    // ============================================
    // BOOKING
    // ============================================

    @POST("api/booking/create")
    Observable<BookingCreateResponse> createBooking(@Body BookingCreateRequest request);

    /**
     * Search and update under api/booking/retrieve both send a PnrSurnameRequest; this one decodes
     * into RetrieveSearchResponse.
     */
    @POST("api/booking/retrieve/search/")
    Observable<RetrieveSearchResponse> searchRetrieve(@Body PnrSurnameRequest request);

    /**
     * Takes the same body type as searchRetrieve, but answers with the shared
     * AncillaryActionResult.
     */
    @POST("api/booking/retrieve/update/")
    Observable<AncillaryActionResponse.AncillaryActionResult> updateRetrieveBooking(
            @Body PnrSurnameRequest request
    );

    /**
     * The detail and modify calls take different request types: BookingModifyRequest here and
     * CancelBookingRequest for modifyBooking.
     */
    @POST("api/booking/modify/detail")
    Observable<BookingModifyResponse> getBookingModifyDetail(@Body BookingModifyRequest request);

    /**
     * The path is api/booking/modify, while the body and response are the CancelBookingRequest and
     * CancelBookingResponse models.
     */
    @POST("api/booking/modify")
    Observable<CancelBookingResponse> modifyBooking(@Body CancelBookingRequest request);

    // Name Change

    @POST("api/booking/passengernamechange/checkavailability")
    Observable<NameChangeAvailabilityResponse> checkNameChangeAvailability(@Body NameChangeAvailabilityRequest request);

    /**
     * Name change has an availability check and a detail call, each with its own request and
     * response pair.
     */
    @POST("api/booking/passengernamechange/detail")
    Observable<NameChangeResponse> getNameChangeDetail(@Body NameChangeRequest request);

    // Payment

    @POST("api/basic/finance")
    Observable<FinanceResponse> getFinance(@Body FinanceRequest request);

    /**
     * The reply is a JSON array decoded into a List of BasicExchangeResponse; convertCurrency
     * below forwards here.
     */
    @POST("api/basic/exchange")
    Observable<List<BasicExchangeResponse>> exchangeBasic(@Body BasicExchangeRequest request);

    /**
     * Returns BookingCreateResponse, the type that createBooking and completeFlightModify also
     * return.
     */
    @POST("api/account/collecting/whole")
    Observable<BookingCreateResponse> payRemainingBooking(@Body PayRemainingRequest request);

    /**
     * Balances arrive as a JSON array, decoded into a List of BookingBalance.
     */
    @POST("api/account/collecting/list")
    Observable<List<BookingBalance>> getBookingBalances(@Body BookingBalanceRequest request);

    // Booking Output

    @GET("api/flight/booking/detail/{PNR}/{Surname}")
    Observable<BookingDetailResponse> getBookingDetail(
            @Path("PNR") String pnr,
            @Path("Surname") String surname
    );

    /**
     * Like getBoardingPassHtml, it returns the body as a String, but it sends its request as a
     * JSON body rather than a single form field.
     */
    @POST("api/output/gethtml")
    Observable<String> getBookingHtml(@Body BookingHtmlRequest request);

    // ============================================
    // BASIC
    // ============================================

    @POST
    Observable<ArrayList<Banner>> getBanners(
            @Url String url,
            @Body BannerRequest model
    );

    @POST
    Observable<CampaignsResponse> getCampaigns(
            @Url String url,
            @Body CampaignsRequest model
    );

    @POST
    Observable<Campaign> getCampaignDetail(
            @Url String url,
            @Body CampaignDetailRequest model
    );

    @POST
    Observable<List<News>> getNews(
            @Url String url,
            @Body NewsRequest model
    );

    /**
     * The detail call also decodes into a List of News, the same type as getNews, not a single
     * item.
     */
    @POST
    Observable<List<News>> getNewsDetail(
            @Url String url,
            @Body NewsDetailRequest model
    );

    // ============================================
    // CALL AGENT
    // ============================================

    @POST
    Observable<String> requestCallAgent(
            @Url String url,
            @Body List<CallAgentRequest> model
    );

    // ============================================
    // VOUCHER
    // ============================================

    @POST("api/voucherbasket/set")
    Observable<AncillaryActionResponse.AncillaryActionResult> setVoucher(@Body VoucherAddRequest model);

    /**
     * removeVoucher takes VoucherRemove while setVoucher takes VoucherAddRequest; both answer with
     * AncillaryActionResult.
     */
    @POST("api/voucherbasket/remove")
    Observable<AncillaryActionResponse.AncillaryActionResult> removeVoucher(@Body VoucherRemove model);

    /**
     * Sends BasketKey as the only form field, so a null key leaves the form body with no fields.
     */
    @FormUrlEncoded
    @POST("api/voucherbasket/list")
    Observable<ArrayList<VoucherSelection>> getVoucherSelections(@Field("BasketKey") String basketKey);

    /**
     * AccountVoucherID is a primitive int, so it is always sent; a value of 42 goes out as the
     * form text 42.
     */
    @FormUrlEncoded
    @POST("api/voucherbasket/voucherdetail")
    Observable<ArrayList<VoucherDetail>> getVoucherDetails(
            @Field("AccountVoucherID") int voucherId
    );

    @FormUrlEncoded
    @POST("api/voucherbasket/user/voucherlist/")
    Observable<ArrayList<Voucher>> getUserVouchers(@Field("empty") String empty);

    // ============================================
    // COUPON
    // ============================================

    @FormUrlEncoded
    @POST("api/flight/coupon/applycoupon")
    Observable<CouponApplyResponse> applyCoupon(
            @Field("BasketKey") String basketKey,
            @Field("CouponCode") String couponCode,
            @Field("LanguageCode") String languageCode
    );

    /**
     * removeCoupon sends only BasketKey, while applyCoupon also sends CouponCode and LanguageCode.
     */
    @FormUrlEncoded
    @POST("api/flight/coupon/removecoupon")
    Observable<AncillaryActionResponse.AncillaryActionResult> removeCoupon(
            @Field("BasketKey") String basketKey
    );

    // ============================================
    // FLIGHT
    // ============================================

    @POST("api/flight/search")
    Observable<FlightSearchResponse> searchFlights(@Body FlightSearchRequest request);

    /**
     * The parameter order matches the form fields DepartureAirportCode then ArriveAirportCode, so
     * swapping the two arguments asks for the reverse route.
     */
    @FormUrlEncoded
    @POST("api/flight/available/date/list")
    Observable<FlightDatesResponse> getAvailableDates(
            @Field("DepartureAirportCode") String departureAirportCode,
            @Field("ArriveAirportCode") String arriveAirportCode
    );

    /**
     * A JSON body sent to a path with a trailing slash; the reply is an ArrayList of Airport.
     */
    @POST("api/flight/available/airport/list/")
    Observable<ArrayList<Airport>> getAvailableAirports(@Body AirportRequest request);

    /** The home screen asks for the flight dates of a route by this name. */
    default Observable<FlightDatesResponse> getFlightDates(String departureAirportCode, String arriveAirportCode) {
        // Retrofit runs default methods as plain Java instead of treating them as endpoints, and
        // this one passes both codes through unchanged and in the same order, so it sends exactly
        // the request getAvailableDates builds.
        return getAvailableDates(departureAirportCode, arriveAirportCode);
    }

    /** The home screen asks for the airports by this name. */
    default Observable<ArrayList<Airport>> getAirports(AirportRequest request) {
        // Passes the request object straight to getAvailableAirports, adding nothing to the call.
        return getAvailableAirports(request);
    }

    @POST
    Observable<MonthlyPriceResponse> getMonthlyPrices(
            @Url String url,
            @Body MonthlyPriceRequest model
    );

    /**
     * The FlightPrice model is the body and the reply type is nested inside it, so one class
     * defines both sides of this call.
     */
    @POST("api/flight/price")
    Observable<FlightPrice.FlightPriceResponse> getFlightPrice(@Body FlightPrice model);

    /**
     * Creates a basket from a BasketCreateRequest under api/flight/basket; the ancillary basket
     * create calls use other paths and types.
     */
    @POST("api/flight/basket/create")
    Observable<BasketCreateResponse> createFlightBasket(@Body BasketCreateRequest request);

    // ============================================
    // MYBOOKING
    // ============================================


    @FormUrlEncoded
    @POST("api/mybooking/userbookings")
    Observable<ArrayList<Reservation>> getUserReservations(@Field("DateFlag") int dateFlag);

    /**
     * updateBasketUser is the target of getAncillaryBasket, refreshBasket and getBasket(String)
     * below, so changing this path or field changes the request behind all four names.
     */
    @FormUrlEncoded
    @POST("api/basket/user/update")
    Observable<AncillaryActionResponse.AncillaryActionResult> updateBasketUser(
            @Field("BasketKey") String basketKey
    );

    /** The services screen's names for updateBasketUser, createAncillaryBasketWithPnr, getBasket and getFinance. */
    default Observable<AncillaryActionResponse.AncillaryActionResult> getAncillaryBasket(String basketKey) {
        // Despite its name, this sends the form POST to api/basket/user/update and returns an
        // action result, not basket contents.
        return updateBasketUser(basketKey);
    }

    default Observable<AncillaryCreateBasketResponse> createBasketWithPnr(AncillaryCreateBasketWithPnrRequest request) {
        // Forwards unchanged to createAncillaryBasketWithPnr, so the same body reaches
        // api/ancillary/basket/createwithpnrandsurname.
        return createAncillaryBasketWithPnr(request);
    }

    default Observable<BasketDetail> getBasketDetail(BasketDetailRequest request) {
        // getBasketDetail, getPaymentSummary and updateBasket all forward to
        // getBasket(BasketDetailRequest), so each sends the same JSON POST to api/basket/get.
        return getBasket(request);
    }

    default Observable<FinanceResponse> sendFinanceRequest(FinanceRequest request) {
        // Forwards to getFinance, which posts the request to api/basic/finance.
        return getFinance(request);
    }

    /** The payment screen's names for updateBasketUser, completeFlightModify, exchangeBasic and getBasket. */
    default Observable<AncillaryActionResponse.AncillaryActionResult> refreshBasket(String basketKey) {
        // Same request as getAncillaryBasket: a form POST of BasketKey to api/basket/user/update.
        return updateBasketUser(basketKey);
    }

    /** The passengers screen's name for updateBasketUser, when a login refreshes the basket. */
    default Observable<AncillaryActionResponse.AncillaryActionResult> getBasket(String basketKey) {
        // An overload of getBasket. With a String argument it reaches api/basket/user/update
        // through updateBasketUser, while the BasketDetailRequest overload posts to
        // api/basket/get, so the argument's static type picks the request. A bare null argument
        // matches both overloads and does not compile.
        return updateBasketUser(basketKey);
    }

    default Observable<BookingCreateResponse> completeModification(ModifyFlightComplete request) {
        // Forwards to completeFlightModify, so the ModifyFlightComplete body goes to
        // api/flightmodify/complate as written there.
        return completeFlightModify(request);
    }

    default Observable<List<BasicExchangeResponse>> convertCurrency(BasicExchangeRequest request) {
        // Forwards to exchangeBasic and returns its List of BasicExchangeResponse unchanged.
        return exchangeBasic(request);
    }

    default Observable<BasketDetail> getPaymentSummary(BasketDetailRequest request) {
        // Sends the same api/basket/get request as getBasketDetail, decoding into BasketDetail.
        return getBasket(request);
    }

    /** The passengers screen's name for getBasket, once the contact is saved. */
    default Observable<BasketDetail> updateBasket(BasketDetailRequest request) {
        // Despite its name, this sends the read request to api/basket/get, exactly as
        // getPaymentSummary and getBasketDetail do.
        return getBasket(request);
    }
}
