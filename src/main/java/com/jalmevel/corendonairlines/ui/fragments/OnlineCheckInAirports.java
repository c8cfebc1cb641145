/*
 * Bottom sheet that lists airports offering online check-in. onCreateView binds the views and
 * attaches a linear RecyclerView backed by a RowAdapter around the disposables item adapter. It
 * then starts a background request for the airport list, whose results and errors go to two
 * OnlineCheckInHandler instances. The subscription is kept in airportsRequest so onDestroy can
 * cancel it.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import adapter.RowAdapter;

import adapter.ItemAdapter;

import com.jalmevel.corendonairlines.R;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.App;

public class OnlineCheckInAirports extends AppBottomSheetFragment {

    public static final int INITIAL_COUNT = 0;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.spinner)
    ProgressBar spinner;

    @BindView(R.id.noBoardingPassInfo)
    TextView noBoardingPassInfo;

    public final ItemAdapter disposables = new ItemAdapter();

    public CompositeDisposable airportsRequest = new CompositeDisposable();

    public OnlineCheckInAirports() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_checkin_airports, container, false);

        ButterKnife.bind(this, view);


        noBoardingPassInfo.setText("");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        RowAdapter adapter = RowAdapter.with(disposables);

        recyclerView.setAdapter(adapter);

        App app = App.getInstance();

        // Relative to the API base URL setting.
        String url = "api/location/airports/onlinecheckin";

        // The request runs on the io scheduler and delivers on the main thread, so the handlers
        // run where views can be touched.
        Observable request = app.getRepository().getOnlineCheckInAirports(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        // LambdaObserver takes onNext, onError, onComplete and onSubscribe in that order. Handler
        // 0 gets each emitted value and handler 1 any error, while completion and subscription do
        // nothing.
        LambdaObserver observer = new LambdaObserver(
                new OnlineCheckInHandler(this, 0),
                new OnlineCheckInHandler(this, 1), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        request.subscribe(observer);
        // Each view creation issues a new request and adds its observer here, and onDestroy
        // disposes all of them together.
        airportsRequest.add(observer);

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        airportsRequest.dispose();
        airportsRequest = null;
    }
}
