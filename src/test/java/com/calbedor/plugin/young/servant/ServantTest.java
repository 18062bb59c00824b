/*
 * Runs the young plug-in's servants and JsonUtil against an ApiServer seeded with the shared DATA
 * document, with a signed-in user set for each test. Each request goes through TestServer.call,
 * and the test reads the parsed bean from the reply's data or a failure from its error. Some tests
 * change server state with follows, likes and tag choices, then read it back through other
 * servants. setUp starts a fresh server for every test, so those changes never carry from one test
 * to the next.
 */
package com.calbedor.plugin.young.servant;

import static com.calbedor.plugin.young.TestServer.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.calbedor.mainlib.common.bean.CommonResultEntity;
import com.calbedor.mainlib.common.user.User;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.net.core.AHBaseServant;
import com.calbedor.plugin.young.TestServer;
import com.calbedor.plugin.young.entity.YoungFavoriteTagEntity;
import com.calbedor.plugin.young.entity.bean.ColumnContentBean;
import com.calbedor.plugin.young.entity.bean.ColumnStarBean;
import com.calbedor.plugin.young.entity.bean.ListDataResult;
import com.calbedor.plugin.young.entity.bean.YoungBean;
import com.calbedor.plugin.young.utils.JsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ServantTest {
    private static final String TOPICS;

    static {
        // Thirteen topics with ids 701 to 713 and titles t1 to t13. They sit under tag 7, so a tag
        // page size of twelve leaves exactly one topic for page 2.
        StringBuilder topics = new StringBuilder();
        for (int i = 1; i <= 13; i++) {
            topics.append(i > 1 ? "," : "").append("{'topicid':").append(700 + i).append(",'title':'t").append(i).append("'}");
        }
        TOPICS = topics.toString();
    }

    /**
     * The five recommend items each exercise a different branch: type with isjingxuan and a full
     * pvinfo; a single image with topictype; two images with isrecommend; islive; and an empty
     * image string with a pvinfo that is a string. User 42 appears as the author of item 1, in
     * userlist and as a star of column 5, so a single follow shows in all three reads. The user
     * favors tags 7 and 8 with ages 12-18.
     */
    private static final String DATA = "{"
            + "'recommend':{'position':2,'feed':["
            + "{'topicid':1,'type':1,'isjingxuan':1,'userid':42,'prizecount':5,"
            + " 'pvinfo':{'brand_id':'b1','stra':[{'bucket_id':'bk','strategy_id':'st','recm_plan':'pl'}]}},"
            + "{'topicid':2,'images':'a.jpg','topictype':3,'pvinfo':{'brand_id':'b2'}},"
            + "{'topicid':3,'images':'a.jpg,b.jpg','isrecommend':1},"
            + "{'topicid':4,'islive':1,'type':1},"
            + "{'topicid':5,'images':'','pvinfo':''}],"
            + "'userlist':[{'userid':42,'name':'Lin','relation':0}]},"
            + "'tags':[{'id':'7','name':'A','topics':[" + TOPICS + "]},{'id':'8','name':'B'},{'id':'9','name':'C'}],"
            + "'user':{'irage':'12-18','tags':['7','8']},"
            + "'columns':[{'columnId':5,'columnTitle':'First car','columnIntroduction':'intro',"
            + " 'barrage':[{'barrageContent':'hi','barrageSort':1},{'barrageContent':'yo','barrageSort':2}],"
            + " 'stars':[{'userId':42,'nickName':'Lin','isFollow':0},{'userId':43,'nickName':'Qiao','isFollow':1}]}]"
            + "}";

    private final Context context = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start(DATA);
        UserHelper.setUser(new User(1, "me", "token", ""));
    }

    @After
    public void tearDown() {
        server.stop();
        UserHelper.setUser(null);
    }

    /**
     * Builds a new servant with ReadNetOnly on every call, so each result comes from the server
     * and not from a cache. The test's earlier writes are therefore visible to later reads.
     */
    private ListDataResult<YoungBean> feed(int operation, int page, String tag) {
        YoungListServant servant = new YoungListServant(AHBaseServant.ReadCachePolicy.ReadNetOnly, false, "test");
        return TestServer.<ListDataResult<YoungBean>>call(r -> servant.getYountListData(context, operation, page, tag, r)).data;
    }

    @Test
    public void recommendFeedGivesTheItemsWithTheirItemAndTagTypes() {
        // Operation 0 with page 1 asks for the start of the recommend feed; tag "0" selects no tag
        // list.
        ListDataResult<YoungBean> result = feed(0, 1, "0");

        assertEquals(5, result.resourceList.size());
        // Expected item type and tag type per item, in feed order. For example, item 4, which is
        // live, has item type 6, and items 4 and 5 have no tag type (-1).
        int[] itemTypes = {0, 1, 2, 6, 3};
        int[] tagTypes = {0, 1, 2, -1, -1};
        for (int i = 0; i < 5; i++) {
            assertEquals(i + 1, result.resourceList.get(i).getTopicId());
            assertEquals("item type of " + (i + 1), itemTypes[i], result.resourceList.get(i).getItemType());
            assertEquals("tag type of " + (i + 1), tagTypes[i], result.resourceList.get(i).getTagType());
        }
        // The value 2 matches the position given in the recommend section of DATA.
        assertEquals("2", result.lastid);
        assertEquals("Lin", result.youngUsers.get(0).getUserName());
        // each strategy field lands in its own place, and the pv info is attached to its item
        assertEquals("bk", result.resourceList.get(0).getPvinfo().getStra().get(0).getBucket_id());
        assertEquals("st", result.resourceList.get(0).getPvinfo().getStra().get(0).getStrategy_id());
        // a pv info without strategies no longer fails the page
        assertTrue(result.resourceList.get(1).getPvinfo().getStra().isEmpty());
        // Item 3 has no pvinfo in DATA at all, so none is attached.
        assertNull(result.resourceList.get(2).getPvinfo());
        // nor does a pv info that is no object
        assertNull(result.resourceList.get(4).getPvinfo());
    }

    @Test
    public void tagFeedIsPagedByTwelve() {
        // Tag 7 holds the thirteen TOPICS: page 1 gives 701 to 712 and page 2 gives only 713.
        List<YoungBean> first = feed(-1, 1, "7").resourceList;
        List<YoungBean> second = feed(-1, 2, "7").resourceList;

        assertEquals(12, first.size());
        assertEquals(701, first.get(0).getTopicId());
        assertEquals(1, second.size());
        assertEquals(713, second.get(0).getTopicId());
    }

    @Test
    public void columnStarAndTagServantsBuildTheirBeansFromTheData() throws Exception {
        ColumnContentBean column = TestServer.<ColumnContentBean>call(r -> new YoungColumnServant(AHBaseServant.ReadCachePolicy.ReadNetOnly, false, "t").getColumnData(5, r)).data;
        assertEquals("First car", column.getInfo().getColumnTitle());
        assertEquals(2, column.getList().size());
        assertEquals("yo", column.getList().get(1).getBarrageContent());

        ColumnStarBean stars = TestServer.<ColumnStarBean>call(r -> new YoungColumnStarServant(AHBaseServant.ReadCachePolicy.ReadNetOnly, false, "t").getColumnStarData(5, r)).data;
        assertEquals(2, stars.getList().size());
        assertEquals("Qiao", stars.getList().get(1).getNickName());
        assertEquals(1, stars.getList().get(1).getIsFollow());
        // an error reply has no list: its code comes back, with no stars
        ColumnStarBean refused = JsonUtil.getInstance().getColumnStarData("{\"returncode\":1,\"message\":\"no column\"}");
        assertEquals(1, refused.getReturncode());
        assertTrue(refused.getList().isEmpty());

        // The user favors tags 7 and 8, so A and B come back favored and C does not. The irage
        // value "12-18" gives 12 as the first bound of the range.
        YoungFavoriteTagEntity tags = TestServer.<YoungFavoriteTagEntity>call(r -> new YoungTagListServant().getRequestParams(context, r)).data;
        assertEquals(3, tags.getTagList().size());
        assertTrue(tags.getTagList().get(0).isFavorited());
        assertTrue(tags.getTagList().get(1).isFavorited());
        assertEquals("C", tags.getTagList().get(2).getName());
        assertEquals(12, tags.getRangeAge()[0]);
    }

    @Test
    public void followLikeAndTagUpdateChangeTheNextRead() {
        // User 42 starts with relation 0 in DATA, so following gives 1. The column star's isFollow
        // and the userlist relation then read 1 as well.
        String followed = TestServer.<String>call(r -> new OwnerFollowOrUnfollowFriendsServant().getRequestParams("42", true, r)).data;
        assertEquals(1, JsonUtil.getUserRelationStatus(true, followed));
        assertEquals(1, TestServer.<ColumnStarBean>call(r -> new YoungColumnStarServant(AHBaseServant.ReadCachePolicy.ReadNetOnly, false, "t").getColumnStarData(5, r)).data.getList().get(0).getIsFollow());
        assertEquals(1, feed(0, 1, "0").youngUsers.get(0).getRelation());

        // Unfollowing drops the relation back to 0, which now shows on feed item 1, since user 42
        // is its author.
        String unfollowed = TestServer.<String>call(r -> new OwnerFollowOrUnfollowFriendsServant().getRequestParams("42", false, r)).data;
        assertEquals(0, JsonUtil.getUserRelationStatus(false, unfollowed));
        assertEquals(0, feed(0, 1, "0").resourceList.get(0).getRelation());

        // Liking topic 1 raises its prizecount from 5 to 6 and marks it liked. The next feed read
        // must show both changes.
        CommonResultEntity liked = TestServer.<CommonResultEntity>call(r -> new YoungDianZanServant().getRequestParams("1", r)).data;
        assertEquals(0, liked.getReturnCode());
        YoungBean topic = feed(0, 1, "0").resourceList.get(0);
        assertEquals(6, topic.getPrizeCount());
        assertEquals(1, topic.getIszan());

        // Saves tags 8 and 9 with ages 15 to 20. The next tag read then starts with B and C, C is
        // now favored, and irage reads "15-20".
        Boolean saved = TestServer.<Boolean>call(r -> new YoungSettingUpdateServant().getRequestParams(context, "8,9", 15, 20, r)).data;
        assertTrue(saved);
        YoungFavoriteTagEntity tags = TestServer.<YoungFavoriteTagEntity>call(r -> new YoungTagListServant().getRequestParams(context, r)).data;
        assertEquals("B", tags.getTagList().get(0).getName());
        assertEquals("C", tags.getTagList().get(1).getName());
        assertTrue(tags.getTagList().get(1).isFavorited());
        assertEquals("15-20", tags.getIrage());
    }

    @Test
    public void failuresReachOnFailure() {
        // an unknown column is a server error; a like of an unknown topic fails the like's own check
        TestServer.Reply<ColumnContentBean> column = call(r -> new YoungColumnServant(AHBaseServant.ReadCachePolicy.ReadNetOnly, false, "t").getColumnData(99, r));
        // Column 99 is not in DATA, so the request fails: data stays null and error is set.
        assertNull(column.data);
        assertNotNull(column.error);

        TestServer.Reply<CommonResultEntity> like = call(r -> new YoungDianZanServant().getRequestParams("404", r));
        assertNull(like.data);
        // Topic 404 does not exist, so the like reply carries return code 1, which surfaces as the
        // error code.
        assertEquals(1, like.error.errorcode);
    }
}
