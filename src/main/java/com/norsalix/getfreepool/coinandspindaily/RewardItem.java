package com.norsalix.getfreepool.coinandspindaily;

public final class RewardItem {

    // Title text
    String title ;

    // Date text
    String date ;

    // URL of image.
    String imageUrl;

    // ID of entry
    String id;

    /**
     * Constructor.
     */
    public RewardItem(String url, String d , String tyt , String likes ) {
        this.imageUrl = url ;
        // Argument order differs from field order: the second argument becomes id and the fourth
        // becomes date.
        this.id = d ;
        this.title = tyt ;
        this.date = likes;
    }
}
