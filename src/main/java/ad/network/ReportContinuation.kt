package ad.network
