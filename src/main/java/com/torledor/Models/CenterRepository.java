/*
 * Process-wide holder for a list of slider strings, reached through getCenterRepository.
 */
package com.torledor.Models;

import java.util.ArrayList;

public class CenterRepository {
    private static CenterRepository centerRepository;
    ArrayList<String> sliderData=new ArrayList<>();

    public ArrayList<String> getSliderData() {
        return sliderData;
    }

    public void setSliderData(ArrayList<String> sliderData) {
        this.sliderData = sliderData;
    }
    private boolean firstTimeOrders;
    public CenterRepository() {
        this.firstTimeOrders = true;
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards, so slider
     * data set through it is seen by later callers.
     */
    public static CenterRepository getCenterRepository() {
        if (centerRepository == null) {
            centerRepository = new CenterRepository();
        }
        return centerRepository;
    }
}
