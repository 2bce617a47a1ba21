/*
 * Lists the titles from (title, Fragment) pairs as rows of text. Only each pair's first value is
 * used here; the Fragment is never touched. The first row's text color differs from that of all
 * later rows.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.flyco.roundview.RoundTextView

import lorlavex.yesoulmobile.R

class SportSwitchAdapter(val context: Context, val data:ArrayList<Pair<String,Fragment>>):RecyclerView.Adapter<SportSwitchAdapter.ItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sport_switch,parent,false));
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.tvSportSwitch?.text = data[position].first
        // Both branches set a color, so a recycled holder never keeps the color from its earlier
        // position.
        if(position==0){
            holder.tvSportSwitch?.setTextColor(Color.parseColor("#A4A4AD"))
        }else{
            holder.tvSportSwitch?.setTextColor(Color.parseColor("#1E1E1F"))
        }
    }

     class ItemViewHolder(view: View):RecyclerView.ViewHolder(view){
         /**
          * The view is looked up once in init and reused on every bind.
          */
         var tvSportSwitch:RoundTextView? = null;
         init {
             tvSportSwitch = view.findViewById(R.id.tvSportSwitch)
         }

     }
}
