/*
 * Plays a rewarded video ad and then opens YouTubeActivity for a video id passed in by intent.
 * onCreate reads the intent extras, initializes the ads library and starts loading, and the
 * listener callbacks below drive what happens next. Once the ad loads it is shown at once. A
 * granted reward and a load failure each call GravaFirstTimeBd with the film and version ids, then
 * pass its result and the YouTube id to YouTubeActivity. The lifecycle methods forward resume,
 * pause and destroy to the same ad instance.
 */
package elsalix.coisasdaweb.com.br;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import elsalix.coisasdaweb.com.br.data.ElsaLixDAO;

public class AdMobActivity extends Activity implements RewardedVideoAdListener
{

    TextView txt_video;
    ProgressBar pgBar;

    final String TAG_VIDEO = "TAGVIDEO";

    RewardedVideoAd mAd;
    /**
     * Replaced in onCreate; getStringExtra returns null when the caller sends no "id_youtube"
     * extra, and that null is passed on to YouTubeActivity as is.
     */
    String id_youtube = "";
    /**
     * Both ids fall back to 0 when the matching int extra is missing.
     */
    int id_filme = 0;
    int id_versao = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admob_activity);

        // Portrait is requested only below API 26; from Android O onward no orientation is
        // requested here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        pgBar = findViewById(R.id.pbAdmob);
        txt_video = findViewById(R.id.txtVideocomecar);
        id_youtube = getIntent().getStringExtra("id_youtube");

        id_filme = getIntent().getIntExtra("id_filme",0);
        id_versao = getIntent().getIntExtra("id_versao",0);


        // o mesmo recurso serve para inicializar e carregar o video
        String sAppId = getResources().getString(R.string.ads_video);

        MobileAds.initialize(this,sAppId);
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is registered before loadAd so that the load result reaches this activity.
        mAd.setRewardedVideoAdListener(this);
        mAd.loadAd(sAppId,
                   new AdRequest.Builder().build());

    }

    @Override
    public void onRewardedVideoAdLoaded()
    {
        Log.i(TAG_VIDEO,"Vídeo Carregado!");
        // The ad is shown as soon as loading finishes, with no user action in between.
        mAd.show();
    }


    @Override
    protected void onResume()
    {
        // mAd is assigned in onCreate, which always runs before onResume, so it is set by this
        // point.
        mAd.resume(this);
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        mAd.pause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        mAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onRewardedVideoAdOpened()
    {
        Log.i(TAG_VIDEO,"Vídeo aberto!");
    }

    @Override
    public void onRewardedVideoStarted()
    {
        Log.i(TAG_VIDEO,"Vídeo iniciado!");
    }

    @Override
    public void onRewarded(RewardItem rewardItem)
    {
        Log.i(TAG_VIDEO,"Vídeo assistido.... SUCESSO!");

        // Only this reward callback and the load-failure callback start YouTubeActivity; closing
        // the ad without a reward starts nothing.
        ChamaYouTubeActivity(GravaFirstTimeBd(id_filme,id_versao),id_youtube);

    }

    @Override
    public void onRewardedVideoAdLeftApplication()
    {
        Log.i(TAG_VIDEO,"Vídeo perdeu o foco!");
    }

    @Override
    public void onRewardedVideoAdClosed()
    {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i)
    {
        Log.i(TAG_VIDEO,"Vídeo falhou!");
        ChamaYouTubeActivity(GravaFirstTimeBd(id_filme,id_versao),id_youtube);
    }

    @Override
    public void onRewardedVideoCompleted()
    {
        Log.i(TAG_VIDEO,"Vídeo completado!");
    }

    private long GravaFirstTimeBd(int idFilme,int idVersao)
    {
        return ElsaLixDAO.getInstance(AdMobActivity.this).GravaFirstTime(idFilme,idVersao);
    }

    /**
     * id is the value returned by GravaFirstTimeBd, sent as the long extra "id" alongside the
     * video id.
     */
    private void ChamaYouTubeActivity(long id,String id_video)
    {
        Intent intent = new Intent(AdMobActivity.this,YouTubeActivity.class);
        intent.putExtra("id_youtube",id_video);
        intent.putExtra("id",id);

        startActivity(intent);
    }
}
