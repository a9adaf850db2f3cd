package ads;

/** One channel of the channel list, as LeaguesResponseHandler reads it from "posts". */
public class ChannelItem {
    public String channelId, categoryId, channelName, channelImage, channelDescription, channelUrl, channelType,
            liveTime, videoId, main, origin, agent, eh1, eh2, eh3, eh4, eh5, bl, b1, b2, au, tp, mar, cUrl, categoryName;
}
